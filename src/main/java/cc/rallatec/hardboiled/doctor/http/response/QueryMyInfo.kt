/*
 * Carries a record of sixteen fields and lets it be passed between Android components as a Parcel.
 * writeToParcel flattens the fields in declaration order. The nested Creator, exposed through the
 * static CREATOR field, rebuilds the record by reading in that same order, so both sides must
 * always be changed together.
 */
package cc.rallatec.hardboiled.doctor.http.response

import android.os.Parcel
import android.os.Parcelable

data class QueryMyInfo(
    val did: Int,
    val phone: String?,
    val status: Int,
    val apply_date: Int?,
    val avatar: String?,
    val name: String?,
    val title: Int?,
    val city: String,
    val workplace: String,
    val good_at: String,
    val intro: String,
    val work_file: String,
    val title_file: String,
    val scores: String,
    val count: String,
    val pid: String
) : Parcelable {

    /**
     * A Parcel stores no field names, so the reader depends entirely on the order and type of each
     * write here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(did)
        parcel.writeString(phone)
        parcel.writeInt(status)
        // Parcel.writeInt cannot take null, so nullable Ints are written as a presence flag and
        // then the value. For example, a null apply_date writes just 0, while an apply_date of 5
        // writes 1 and then 5.
        if (apply_date == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(apply_date)
        }
        parcel.writeString(avatar)
        parcel.writeString(name)
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(title)
        }
        // These fields have non-null types, and the Creator relies on that when it asserts each of
        // these reads with !!.
        parcel.writeString(city)
        parcel.writeString(workplace)
        parcel.writeString(good_at)
        parcel.writeString(intro)
        parcel.writeString(work_file)
        parcel.writeString(title_file)
        parcel.writeString(scores)
        parcel.writeString(count)
        parcel.writeString(pid)
    }

    /**
     * Returns 0 because no file descriptors are included in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QueryMyInfo> {
        override fun createFromParcel(parcel: Parcel): QueryMyInfo {
            // Each flag read for apply_date and title consumes one Int, and only when that flag is
            // nonzero is the next Int read as the value.
            return QueryMyInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires for
         * typed-array unmarshalling.
         */
        override fun newArray(size: Int): Array<QueryMyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryMyInfo> = Creator()
    }
}
