package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import kotlinx.coroutines.CoroutineScope

internal class SaveChatListAction(
    private val model: ChatMessageViewModel,
    private val chatList: ChatList
) {
    /**
     * Only the single chat list given at construction is passed to updateChatLists.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        ChatMessageViewModel.chatListRepositoryOf(model).updateChatLists(
            chatList
        )
    }
}
