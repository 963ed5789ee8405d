package app.storage.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo

/**
 * Suspend methods deliver their result through the coroutine. observeChatLists and the paging
 * methods return their holder directly instead.
 */
@Dao
interface ChatMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudios(vararg audios: ChatAudio)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImages(vararg images: ChatImage)

    @Query("SELECT * FROM chat_message WHERE (senderId = :myId AND receiverId = :showId) OR (senderId = :showId AND receiverId = :myId) ORDER BY date DESC, id DESC")
    suspend fun findLatestMessages(myId: Int, showId: Int): List<ChatMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(chatMessage: ChatMessage): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTexts(vararg texts: ChatText)

    /** The chat-list rows of one user. */
    @Query("SELECT * FROM chat_list WHERE myId = :chatId")
    fun observeChatLists(chatId: Int): LiveData<List<ChatList>>

    /** The voice clips marked as playing. */
    @Query("SELECT * FROM chat_audio WHERE audioPlaying = 1")
    suspend fun loadPlayingAudios(): List<ChatAudio>

    @Transaction
    @Query("SELECT * FROM chat_message ORDER BY date DESC, id DESC")
    fun pagingAllMessages(): PagingSource<Int, ChatWithInfo>

    /** Newest first: the chat screen lays the list out reversed. Rows of one date keep their insert (send) order. */
    @Transaction
    @Query("SELECT * FROM chat_message WHERE (senderId = :myId AND receiverId = :showId) OR (senderId = :showId AND receiverId = :myId) ORDER BY date DESC, id DESC")
    fun pagingMessages(myId: Int, showId: Int): PagingSource<Int, ChatWithInfo>

    @Upsert
    suspend fun upsertMessages(vararg messages: ChatMessage)

    /** One voice clip by its id. */
    @Query("SELECT * FROM chat_audio WHERE id = :id")
    suspend fun findAudioById(id: Long): ChatAudio?

    @Query("SELECT * FROM chat_message WHERE senderId = :showId AND isRead = 0")
    suspend fun findUnreadMessages(showId: Int): List<ChatMessage>
}
