/*
 * Records an outgoing text message locally, then refreshes the matching conversation summary. The
 * message row is inserted first, and its id links the text row that carries the content. The
 * summary for the current user and the recipient is then inserted if missing, or updated in place.
 * In both cases its preview is the full message content and its unread count is zero.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import kotlinx.coroutines.CoroutineScope

internal class SendTextMessageAction(
    private val viewModel: ChatMessageViewModel,
    private val isService: Boolean,
    private val content: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The returned id is needed by the text row below, so the two inserts must stay in this
        // order.
        val messageId = viewModel.messageRepository.insertMessage(
            ChatMessage(
                null,
                isService,
                AppPrefs.userUid,
                viewModel.recipientIdFlow.value,
                0,
                System.currentTimeMillis(),
                true,
                1
            )
        )
        viewModel.messageRepository.insertTexts(
            ChatText(
                null,
                messageId,
                content
            )
        )
        val list =
            viewModel.chatListRepository.queryChatLists(AppPrefs.userUid, viewModel.recipientIdFlow.value)
        // A null query result means this is the first message to this recipient, so a summary row
        // is created.
        if (list == null) {
            viewModel.chatListRepository.insertChatLists(
                ChatList(
                    null,
                    AppPrefs.userUid,
                    viewModel.recipientIdFlow.value,
                    isService,
                    0,
                    content,
                    System.currentTimeMillis()
                )
            )
        } else {
            list.noReadCount = 0
            // The whole content becomes the preview, with no shortening.
            list.lastMessage = content
            list.timestamp = System.currentTimeMillis()
            viewModel.chatListRepository.updateChatLists(
                list
            )
        }
    }
}
