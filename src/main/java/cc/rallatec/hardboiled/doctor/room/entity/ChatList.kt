package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/*聊天消息列表实体类*/
@Parcelize
@Entity(tableName = "chat_list")
data class ChatList(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val myId: Int,
    val showId: Int,  /*聊天显示用户 id*/
    val isService: Boolean = false,
    var noReadCount: Int,  /*未读消息数*/
    var lastMessage: String,
    var timestamp: Long
) : Parcelable
