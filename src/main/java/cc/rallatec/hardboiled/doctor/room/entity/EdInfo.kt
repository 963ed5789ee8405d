/*
 * Stores one treatment sub-item in the Room table "ed_info", linked to its parent round when
 * edCreatorId equals Ed.id. It is parcelled with the same flag scheme as Ed, but only id is
 * nullable.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ed_info")
data class EdInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    var edCreatorId: Long,  //外键
    val startTime: Long,  //开始时间
    val endTime: Long,    //结束时间
    val duration: Long,   // 治疗时长
    val strength: Int,    //治疗强度
) : Parcelable {

    // 写入到Parcel对象, id先写标志位(0表示null, 1表示后跟数值)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and nothing follows; flag 1 is followed by the Long id.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The four Long fields follow in declared order, then strength as an Int; the reader
        // mirrors exactly this order.
        parcel.writeLong(edCreatorId)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeLong(duration)
        parcel.writeInt(strength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EdInfo> {
        // 从Parcel对象中创建EdInfo对象
        override fun createFromParcel(parcel: Parcel): EdInfo {
            // The arguments are read left to right, matching writeToParcel, so the field order in
            // both methods must change together.
            return EdInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
