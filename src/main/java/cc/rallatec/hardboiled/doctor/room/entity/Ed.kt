/*
 * Stores one detection round as a row of the Room table "ed" and lets it be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order and with the same widths, or every later field is read from the wrong
 * bytes. The nullable fields id, maxStrength and maxDuration are each preceded by an int flag. A
 * null id is generated by Room on insert.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

// 本轮检测数据
@Entity(tableName = "ed")
data class Ed(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    var uid: Long,  // userId
    val startTimestamp: Long,  // 开始时间
    val endTimestamp: Long,    // 结束时间
    val isSleep:Boolean,  // 模式
    val monitorType: Int,      //监测类型
    val interferenceFactor : String,  // 干扰因素
    var maxStrength: Int?,     // 最大刺激强度
    var maxDuration: Long?,    // 最大治疗时长
    val average: Int,          // 平均值(治疗强度)
    val level: Int,            // 等级
    var isSync:Boolean      // 同步标志
    ) : Parcelable {

        // 写入到Parcel对象, 可空字段先写标志位(0表示null, 1表示后跟数值)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The local copy gives a non-null Long after the null check, so writeLong can take it
            // directly.
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // uid and the two timestamps are non-null, so they carry no flag; this order must
            // match the constructor argument order in createFromParcel.
            parcel.writeLong(uid)
            parcel.writeLong(startTimestamp)
            parcel.writeLong(endTimestamp)
            // Written as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (isSleep) 1 else 0) // 写入Boolean类型
            parcel.writeInt(monitorType)
            // The reader applies !! to this string, which holds because the field is non-null.
            parcel.writeString(interferenceFactor)
            // maxStrength is a var, so it cannot be smart-cast; the local snapshot keeps the
            // checked value stable.
            val maxStrength = this.maxStrength
            if (maxStrength == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxStrength)
            }
            // Same flag scheme as maxStrength, but the value is written as a Long, so the reader
            // must use readLong here.
            val maxDuration = this.maxDuration
            if (maxDuration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(maxDuration)
            }
            parcel.writeInt(average)
            parcel.writeInt(level)
            // isSync is written last, so it is the last value createFromParcel reads.
            parcel.writeInt(if (isSync) 1 else 0) // 写入Boolean类型
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Ed> {
            // 从Parcel对象中创建Ed对象
            override fun createFromParcel(parcel: Parcel): Ed {
                // Kotlin evaluates the arguments left to right, so each read follows the write
                // order, e.g. id: flag 1 then readLong, flag 0 then null with no further read.
                return Ed(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0, // 读取Boolean类型
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0 // 读取Boolean类型
                )
            }

            /**
             * Used by the framework to size arrays of Ed when unparcelling.
             */
            override fun newArray(size: Int): Array<Ed?> {
                return arrayOfNulls(size)
            }
        }
    }
