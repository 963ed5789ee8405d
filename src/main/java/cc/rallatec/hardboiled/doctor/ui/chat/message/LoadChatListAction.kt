/*
 * Queries the chat lists that link the signed-in user and the current recipient.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class LoadChatListAction(
    private val model: ChatMessageViewModel
) {
    /**
     * The user uid comes first here, which is the reverse of the argument order in
     * FetchChatHistoryAction.
     */
    suspend operator fun invoke(scope: CoroutineScope) = ChatMessageViewModel.chatListRepositoryOf(model).queryChatLists(
        AppPrefs.userUid, model.recipientIdFlow.value
    )
}
