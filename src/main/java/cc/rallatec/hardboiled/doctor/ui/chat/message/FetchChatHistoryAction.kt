/*
 * Fetches one page of chat messages between the current recipient and the signed-in user through
 * the view model's message repository.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class FetchChatHistoryAction(
    private val model: ChatMessageViewModel
) {
    /**
     * The recipient id is read from recipientIdFlow at call time.
     */
    suspend operator fun invoke(scope: CoroutineScope) = ChatMessageViewModel.messageRepositoryOf(model).getMessagesPage(
        model.recipientIdFlow.value, AppPrefs.userUid
    )
}
