/*
 * Stores the text body of a chat message in table chat_text, linked to its message through
 * chatCreatorId. It parcels with the same scheme as ChatMessage: an id presence flag, the optional
 * id, then chatCreatorId, then text.
 */
package cc.rallatec.hardboiled.doctor.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_text")
data class ChatText(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    var chatCreatorId: Long = 0,
    var text: String? = null
) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.id)
        }
        parcel.writeLong(this.chatCreatorId)
        // writeString accepts null and readString returns null for it, so a missing text survives
        // the round trip.
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<ChatText> {
        override fun createFromParcel(parcel: Parcel): ChatText =
            ChatText(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ChatText>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatText> = Creator()
    }
}
