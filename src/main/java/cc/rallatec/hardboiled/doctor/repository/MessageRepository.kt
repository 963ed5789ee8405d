package cc.rallatec.hardboiled.doctor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import i.BaseRepository
import kotlinx.coroutines.flow.Flow

class MessageRepository : BaseRepository() {

    suspend fun deleteAudios(vararg chatAudio: ChatAudio) {
        DatabaseProvider.database.messageDao().deleteAudios(*chatAudio)
    }

    suspend fun deleteImages(vararg chatImage: ChatImage) {
        DatabaseProvider.database.messageDao().deleteImages(*chatImage)
    }

    suspend fun insertMessage(chatMessage: ChatMessage) =
        DatabaseProvider.database.messageDao().insertMessage(chatMessage)

    suspend fun deleteMessages(vararg chatMessages: ChatMessage) {
        DatabaseProvider.database.messageDao().deleteMessages(*chatMessages)
    }

    suspend fun deleteTexts(vararg chatText: ChatText) {
        DatabaseProvider.database.messageDao().deleteTexts(*chatText)
    }

    suspend fun getMessageById(messageId: Long) =
        DatabaseProvider.database.messageDao().getMessageById(messageId)

    suspend fun clearMessages() =
        DatabaseProvider.database.messageDao().clearMessages()

    fun getLiveMessages(sendId: Int) =
        DatabaseProvider.database.messageDao().getLiveMessages(sendId)

    // 获取分页消息
    fun getPagedMessages(showId: Int, myId: Int, pageSize: Int = 20): Flow<PagingData<ChatMessage>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.messageDao().messagesPagingSource(showId, myId)
            }
        ).flow

    // 获取所有分页消息
    fun getPagedMediaMessages(pageSize: Int = 20): Flow<PagingData<ChatMessage>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.messageDao().allMessagesPagingSource()
            }
        ).flow

    // 获取分页消息
    suspend fun getMessagesPage(page: Int, pageSize: Int) =
        DatabaseProvider.database.messageDao().getMessagesPage(page, pageSize)

}
