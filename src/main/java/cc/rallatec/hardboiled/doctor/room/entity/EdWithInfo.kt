/*
 * Holds a Room relation result: one Ed plus every EdInfo whose edCreatorId equals that Ed's id. It
 * is not a table itself. Parcelling delegates to Ed and EdInfo, with the list count written
 * between them.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import java.util.ArrayList

// 包含本轮子项检测的数据
data class EdWithInfo(
    @Embedded val ed: Ed,
    @Relation(
        entityColumn = "edCreatorId",  //info表中的字段名称
        parentColumn = "id"    // ed表中的字段名称
    )
    val infoLists: List<EdInfo>
) : Parcelable {

    // 先写入ed, 再写入子项数量及各子项
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Ed block must come first because createFromParcel reads it before the count.
        ed.writeToParcel(parcel, flags)
        // The count tells the reader how many EdInfo blocks follow.
        parcel.writeInt(infoLists.size)
        for (info in infoLists) {
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EdWithInfo> {
        override fun createFromParcel(parcel: Parcel): EdWithInfo {
            val ed = Ed.CREATOR.createFromParcel(parcel)
            // A count of 0 makes the loop skip and yields an empty list.
            val size = parcel.readInt()
            val list = ArrayList<EdInfo>(size)
            var i = 0
            while (i != size) {
                list.add(EdInfo.CREATOR.createFromParcel(parcel))
                i++
            }
            // The rebuilt list has the same order as the written one.
            return EdWithInfo(ed, list)
        }

        override fun newArray(size: Int): Array<EdWithInfo?> {
            return arrayOfNulls(size)
        }
    }
}
