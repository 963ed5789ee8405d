/*
 * Room queries on chat_list, where each row is keyed by the owner myId and the other party showId.
 * Inserts replace any row whose key already exists. The paging query and findChatWithInfo run as
 * transactions, so each row and the extra data in ChatListWithInfo are read as one consistent
 * snapshot.
 */
package app.storage.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo

/**
 * Chat-list queries for one user (myId). updateChats and deleteChats deliver the number of rows
 * affected; the find methods deliver null when nothing matches.
 */
@Dao
interface ChatListDao {

    /**
     * Inserting a chat that is already stored overwrites it, so saving the same chat again does
     * not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChats(vararg chats: ChatList)

    @Update
    suspend fun updateChats(vararg chats: ChatList): Int

    @Delete
    suspend fun deleteChats(vararg chats: ChatList): Int

    /**
     * isService = 0 keeps only ordinary chats, newest timestamp first; Room's PagingSource reloads
     * when the table changes.
     */
    @Transaction
    @Query("select * from chat_list where myId=:myId and isService = 0 order by timestamp desc ")
    fun pagingChats(myId: Int): PagingSource<Int, ChatListWithInfo>

    @Transaction
    @Query("select * from chat_list where myId=:myId and showId = :showId  ")
    suspend fun findChatWithInfo(myId: Int, showId: Int): ChatListWithInfo?

    @Query("select * from chat_list where myId=:myId and showId = :showId  ")
    suspend fun findChat(myId: Int, showId: Int): ChatList?
}
