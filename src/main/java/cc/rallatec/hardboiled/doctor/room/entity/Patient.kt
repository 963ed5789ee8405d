/*
 * Stores a patient in the Room table "patient", keyed by userId, which is supplied by the caller
 * and not generated. All fields are non-null, so each is parcelled in declared order without
 * flags.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "patient")
data class Patient(
    @PrimaryKey
    val userId: Int,
    val avatar: String,
    val name: String,
    var markName: String,
    val phone: String,
    val birthday: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here, Int, four Strings, Long, must match the read order in
        // createFromParcel.
        parcel.writeInt(userId)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(markName)
        parcel.writeString(phone)
        parcel.writeLong(birthday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient {
            // Each !! holds because writeToParcel only writes the non-null String fields.
            return Patient(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
