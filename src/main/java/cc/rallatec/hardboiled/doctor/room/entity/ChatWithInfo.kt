/*
 * Gathers a ChatMessage together with the rows Room loads for it: the text, images and audio whose
 * chatCreatorId equals the message id, and the Patient whose userId equals senderId. It is not an
 * entity itself; @Embedded puts the message columns into the result and each @Relation fills one
 * field. When parcelled, the message is written first. Each optional part follows behind a 0/1
 * presence flag, and the image list follows behind its size. Creator reads everything in that same
 * order.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.parcelableCreator

data class ChatWithInfo(
    @Embedded
    val chat: ChatMessage,

    @Relation(parentColumn = "id", entityColumn = "chatCreatorId")
    val text: ChatText? = null,

    @Relation(parentColumn = "id", entityColumn = "chatCreatorId")
    var imageList: MutableList<ChatImage> = mutableListOf(),

    @Relation(parentColumn = "id", entityColumn = "chatCreatorId")
    val audio: ChatAudio? = null,

    @Relation(parentColumn = "senderId", entityColumn = "userId")
    val patient: Patient? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        chat.writeToParcel(parcel, flags)

        if (text == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }

        // The count is written before the elements so the reader knows how many to read; an empty
        // list writes only 0.
        parcel.writeInt(imageList.size)
        imageList.forEach { it.writeToParcel(parcel, flags) }

        if (audio == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }

        if (patient == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            patient.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ChatWithInfo> {
        override fun createFromParcel(parcel: Parcel): ChatWithInfo =
            ChatWithInfo(
                ChatMessage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChatText.CREATOR.createFromParcel(parcel),
                let {
                    // s both presizes the list and bounds the loop; for example, s = 2 reads two
                    // ChatImage records in order.
                    val s = parcel.readInt()
                    ArrayList<ChatImage>(s).apply {
                        for (i in 0 until s) {
                            // parcelableCreator finds the class's CREATOR at runtime, whereas
                            // ChatMessage, ChatText and Patient are read through their CREATOR
                            // fields directly.
                            add(parcelableCreator<ChatImage>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ChatAudio>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Patient.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<ChatWithInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatWithInfo> = Creator()
    }

}
