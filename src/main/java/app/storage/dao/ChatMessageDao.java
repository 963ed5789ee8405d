package app.storage.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio;
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage;
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage;
import cc.rallatec.hardboiled.doctor.room.entity.ChatText;

/**
 * Methods that take a Continuation and return Object are suspend-style, so the result arrives
 * through the continuation. observeMessages and the paging methods return their holder directly
 * instead.
 */
public interface ChatMessageDao {
    Object insertAudios(ChatAudio[] audios, kotlin.coroutines.Continuation continuation);

    Object insertImages(ChatImage[] images, kotlin.coroutines.Continuation continuation);

    Object findLatestMessages(int myId, int showId, kotlin.coroutines.Continuation continuation);

    Object insertMessage(ChatMessage chatMessage, kotlin.coroutines.Continuation continuation);

    Object insertTexts(ChatText[] texts, kotlin.coroutines.Continuation continuation);

    LiveData observeMessages(int chatId);

    Object loadAllMessages(kotlin.coroutines.Continuation continuation);

    PagingSource pagingAllMessages();

    PagingSource pagingMessages(int myId, int showId);

    Object upsertMessages(ChatMessage[] messages, kotlin.coroutines.Continuation continuation);

    Object findMessageById(long id, kotlin.coroutines.Continuation continuation);

}
