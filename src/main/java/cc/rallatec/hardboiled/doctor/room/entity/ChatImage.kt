package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/*聊天用户图片实体类*/
@Parcelize
@Entity(tableName = "chat_image")
data class ChatImage(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    var chatCreatorId: Long = 0,
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable
