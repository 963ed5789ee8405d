package app.storage.dao;

import androidx.paging.PagingSource;

import cc.rallatec.hardboiled.doctor.room.entity.ChatList;
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo;

import runtime.Unit;

/**
 * Chat-list queries for one user (myId). updateChats and deleteChats deliver the number of rows
 * affected; the find methods deliver null when nothing matches.
 */
public interface ChatListDao {

    Object insertChats(ChatList[] chats, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updateChats(ChatList[] chats, kotlin.coroutines.Continuation<? super Integer> continuation);

    Object deleteChats(ChatList[] chats, kotlin.coroutines.Continuation<? super Integer> continuation);

    PagingSource<Integer, ChatListWithInfo> pagingChats(int myId);

    Object findChatWithInfo(int myId, int showId, kotlin.coroutines.Continuation<? super ChatListWithInfo> continuation);

    Object findChat(int myId, int showId, kotlin.coroutines.Continuation<? super ChatList> continuation);
}
