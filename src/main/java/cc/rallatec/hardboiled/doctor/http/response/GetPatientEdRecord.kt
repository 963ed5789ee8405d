/*
 * Holds one record with start and end times, optional factors and an average strength, and
 * flattens into an Android Parcel and back. writeToParcel and Creator.createFromParcel work as a
 * pair and must stay in step.
 */
package cc.rallatec.hardboiled.doctor.http.response

import android.os.Parcel
import android.os.Parcelable

data class GetPatientEdRecord(
    val id: Int,
    val s_time: Int,
    val e_time: Int,
    val factors: String?,
    val ave_strength: Int,
    val type: Int,
    val date: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go out in declaration order, and createFromParcel reads them back in that same order,
     * so any added or reordered field needs the same change in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(s_time)
        out.writeInt(e_time)
        out.writeString(factors)
        out.writeInt(ave_strength)
        out.writeInt(type)
        out.writeInt(date)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetPatientEdRecord> = Creator()
    }
    class Creator : Parcelable.Creator<GetPatientEdRecord> {
        override fun createFromParcel(parcel: Parcel): GetPatientEdRecord {
            return GetPatientEdRecord(
                id = parcel.readInt(),
                s_time = parcel.readInt(),
                e_time = parcel.readInt(),
                factors = parcel.readString(),
                ave_strength = parcel.readInt(),
                type = parcel.readInt(),
                date = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetPatientEdRecord?> {
            return arrayOfNulls(size)
        }
    }
}
