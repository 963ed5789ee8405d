/*
 * Routes reads and writes for messages, texts, images and audios through the message DAO of the
 * shared Room database, keeping no state of its own. Inserts and updates are suspend calls. Chat
 * lists come back as the DAO's observed result, and messages as paged flows, either for one
 * conversation or across all messages.
 */
package cc.rallatec.hardboiled.doctor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import kotlinx.coroutines.flow.Flow

class MessageRepository : BaseRepository() {

    /**
     * Each vararg insert spreads its array into the DAO call, so passing no arguments reaches the
     * DAO as an empty batch.
     */
    suspend fun insertAudios(vararg chatAudio: ChatAudio) {
        DatabaseProvider.database.messageDao().insertAudios(*chatAudio)
    }

    suspend fun insertImages(vararg chatImage: ChatImage) {
        DatabaseProvider.database.messageDao().insertImages(*chatImage)
    }

    /**
     * Unlike the other inserts, this returns the DAO's result to the caller.
     */
    suspend fun insertMessage(chatMessage: ChatMessage) =
        DatabaseProvider.database.messageDao().insertMessage(chatMessage)

    suspend fun updateMessages(vararg chatMessages: ChatMessage) {
        // Despite its name, this delegates to the DAO's upsert for every message passed.
        DatabaseProvider.database.messageDao().upsertMessages(*chatMessages)
    }

    suspend fun insertTexts(vararg chatText: ChatText) {
        DatabaseProvider.database.messageDao().insertTexts(*chatText)
    }

    suspend fun getAudioById(audioId: Long) =
        DatabaseProvider.database.messageDao().findAudioById(audioId)

    suspend fun getPlayingAudios() =
        DatabaseProvider.database.messageDao().loadPlayingAudios()

    /**
     * Not suspending; the DAO's result is handed back directly for the caller to observe.
     */
    fun getLiveChatLists(myId: Int) =
        DatabaseProvider.database.messageDao().observeChatLists(myId)

    // 获取分页消息
    fun getPagedMessages(showId: Int, myId: Int, pageSize: Int = 20): Flow<PagingData<ChatWithInfo>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.messageDao().pagingMessages(myId, showId)
            }
        ).flow

    // 获取所有分页消息
    fun getPagedMediaMessages(pageSize: Int = 20): Flow<PagingData<ChatWithInfo>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.messageDao().pagingAllMessages()
            }
        ).flow

    // 获取分页消息
    suspend fun getMessagesPage(myId: Int, showId: Int) =
        DatabaseProvider.database.messageDao().findLatestMessages(myId, showId)

    /**
     * Filters by the conversation id only, taking no myId unlike the other conversation lookups.
     */
    suspend fun getUnreadMessages(showId: Int) =
        DatabaseProvider.database.messageDao().findUnreadMessages(showId)

}
