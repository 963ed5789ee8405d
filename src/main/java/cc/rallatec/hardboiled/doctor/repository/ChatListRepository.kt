package cc.rallatec.hardboiled.doctor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import i.BaseRepository
import kotlinx.coroutines.flow.Flow

class ChatListRepository : BaseRepository() {

    suspend fun deleteChatLists(vararg chatLists: ChatList) {
        DatabaseProvider.database.chatListDao().deleteChatLists(*chatLists)
    }

    suspend fun updateChatLists(vararg chatList: ChatList) {
        DatabaseProvider.database.chatListDao().updateChatLists(*chatList)
    }

    fun getPagedChatLists(myId: Int, pageSize: Int = 20): Flow<PagingData<ChatList>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.chatListDao().chatListPagingSource(myId)
            }
        ).flow

    suspend fun queryChatLists(page: Int, pageSize: Int) =
        DatabaseProvider.database.chatListDao().queryChatLists(page, pageSize)

    suspend fun countChatLists(userId: Int, sendId: Int) =
        DatabaseProvider.database.chatListDao().countChatLists(userId, sendId)

    suspend fun insertChatLists(vararg chatList: ChatList) {
        DatabaseProvider.database.chatListDao().insertChatLists(*chatList)
    }

}
