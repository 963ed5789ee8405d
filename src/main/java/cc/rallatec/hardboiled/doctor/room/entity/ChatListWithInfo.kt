package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/*聊天列表显示患者*/
@Parcelize
data class ChatListWithInfo(
    @Embedded val chatList: ChatList,
    @Relation(
        parentColumn = "showId",
        entityColumn = "userId"
    )
    val patient: Patient? = null
) : Parcelable
