/*
 * Saves a list of chat messages in one updateMessages call through the message repository.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SaveMessagesAction(
    private val model: ChatMessageViewModel,
    private val list: List<ChatMessage>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The list is spread into vararg arguments; an empty list makes the call with no messages.
        ChatMessageViewModel.messageRepositoryOf(model).updateMessages(
            *list.toTypedArray()
        )
    }
}
