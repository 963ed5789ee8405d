/*
 * Wraps the chat list DAO from the shared Room database so callers can insert, update, delete and
 * look up chat list rows, and page through them with their joined info. Every method fetches the
 * DAO from DatabaseProvider on each call, so the repository keeps no state of its own.
 */
package cc.rallatec.hardboiled.doctor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import kotlinx.coroutines.flow.Flow

class ChatListRepository : BaseRepository() {

    suspend fun deleteChatLists(vararg chatLists: ChatList) {
        DatabaseProvider.database.chatListDao().deleteChats(*chatLists)
    }

    suspend fun updateChatLists(vararg chatList: ChatList) {
        DatabaseProvider.database.chatListDao().updateChats(*chatList)
    }

    /**
     * The factory builds a fresh PagingSource whenever the pager starts a new generation; with
     * placeholders off, the list only grows as pages of pageSize rows load.
     */
    fun getPagedChatLists(myId: Int, pageSize: Int = 20): Flow<PagingData<ChatListWithInfo>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                DatabaseProvider.database.chatListDao().pagingChats(myId)
            }
        ).flow

    suspend fun queryChatLists(myId: Int, showId: Int) =
        DatabaseProvider.database.chatListDao().findChat(myId, showId)

    suspend fun getChatListWithInfo(myId: Int, showId: Int) =
        DatabaseProvider.database.chatListDao().findChatWithInfo(myId, showId)

    suspend fun insertChatLists(vararg chatList: ChatList) {
        DatabaseProvider.database.chatListDao().insertChats(*chatList)
    }

}
