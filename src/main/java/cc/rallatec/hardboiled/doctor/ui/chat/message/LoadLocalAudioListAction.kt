/*
 * Reloads the audio list from the held local entries, using whatever page the view model holds
 * when invoked.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlinx.coroutines.CoroutineScope

internal class LoadLocalAudioListAction(
    private val viewModel: ChatMessageViewModel,
    private val localList: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.loadAudioList(localList, viewModel.currentPage)
}
