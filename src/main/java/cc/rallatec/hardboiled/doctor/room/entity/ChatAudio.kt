package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/*聊天音频实体类*/
@Parcelize
@Entity(tableName = "chat_audio")
data class ChatAudio(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    var chatCreatorId: Long = 0,
    var audioUrl: String? = null,
    var audioDuration: Long = 0,
    var audioPlaying: Boolean = false,
    var audioPlayed: Boolean = false
) : Parcelable
