/*
 * Defines the Room row for table chat_message and lets it pass between Android components as a
 * Parcelable. writeToParcel writes a presence flag for id and then each field in declaration
 * order. Creator.createFromParcel reads them back in exactly that order, so the two methods must
 * always change together. cmd holds one of the companion's codes, which give each kind of message
 * (text, image, audio, text plus image) a send value and a receive value.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is nullable so a new message can be inserted with null and have Room generate its key.
 */
@Entity(tableName = "chat_message")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val isService: Boolean = false,//是否接口返回的数据

    /** 发送者 userId */
    val senderId: Int,
    /** 接收者 userId */
    val receiverId: Int,

    val version: Int,//消息的状态版本
    val date: Long,//消息的时间

    var isRead: Boolean = false,//是否已读
    val cmd: Int
) : Parcelable {
    companion object {
        /** 空消息*/
        const val CHAT_EMPTY = 0

        /** 发送文本消息*/
        const val CHAT_TEXT_SEND = 1
        /** 发送图片消息*/
        const val CHAT_IMAGE_SEND = 2
        /** 发送音频消息*/
        const val CHAT_AUDIO_SEND = 3
        /** 发送文本和图片消息*/
        const val CHAT_TEXT_IMAGE_SEND = 4
        /** 接收文本消息*/
        const val CHAT_TEXT_RECEIVE = 5
        /** 接收到图片消息*/
        const val CHAT_IMAGE_RECEIVE = 6
        /** 接收到音频消息*/
        const val CHAT_AUDIO_RECEIVE = 7
        /** 接收文本和图片消息*/
        const val CHAT_TEXT_IMAGE_RECEIVE = 8

        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable long, so a leading flag says whether an id follows: a null id
        // writes only 0, and id 5 writes 1 then 5.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.id)
        }
        // Booleans travel as ints with 1 for true, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isService) 1 else 0)
        parcel.writeInt(senderId)
        parcel.writeInt(receiverId)
        parcel.writeInt(version)
        parcel.writeLong(date)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(cmd)
    }

    class Creator : Parcelable.Creator<ChatMessage> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these reads run in the same
         * order that writeToParcel wrote the values.
         */
        override fun createFromParcel(parcel: Parcel): ChatMessage =
            ChatMessage(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        override fun newArray(size: Int) = arrayOfNulls<ChatMessage>(size)
    }

}
