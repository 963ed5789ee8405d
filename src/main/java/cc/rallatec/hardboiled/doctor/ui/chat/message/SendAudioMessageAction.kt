/*
 * Records an outgoing audio message locally, then refreshes the matching conversation summary. The
 * message row is inserted first, and its returned id links the audio row to it. The summary for
 * the current user and the recipient is then created or updated so that its preview shows a fixed
 * audio label and its unread count is zero. The recipient is read from recipientIdFlow at each use
 * rather than once.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SendAudioMessageAction(
    private val viewModel: ChatMessageViewModel,
    private val isService: Boolean,
    private val url: String,
    private val duration: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The id returned here is the foreign key for the audio row below, so this insert must
        // complete first.
        val messageId = viewModel.messageRepository.insertMessage(
            ChatMessage(
                null,
                isService,
                AppPrefs.userUid,
                viewModel.recipientIdFlow.value,
                0,
                System.currentTimeMillis(),
                true,
                3
            )
        )
        viewModel.messageRepository.insertAudios(
            ChatAudio(
                null,
                messageId,
                url,
                duration
            )
        )
        // A null result means this user has no conversation row with the recipient yet.
        val list =
            viewModel.chatListRepository.queryChatLists(AppPrefs.userUid, viewModel.recipientIdFlow.value)
        if (list == null) {
            viewModel.chatListRepository.insertChatLists(
                ChatList(
                    null,
                    AppPrefs.userUid,
                    viewModel.recipientIdFlow.value,
                    isService,
                    0,
                    "[语音]",
                    System.currentTimeMillis()
                )
            )
        } else {
            // Sending a message clears the unread count, and the preview becomes the fixed audio
            // label rather than any content from the message.
            list.noReadCount = 0
            list.lastMessage = "[语音]"
            // This timestamp comes from a separate clock read, so it can differ by a few
            // milliseconds from the message's own timestamp.
            list.timestamp = System.currentTimeMillis()
            viewModel.chatListRepository.updateChatLists(
                list
            )
        }
    }
}
