/*
 * Posts false to the view model's sendingState on completion, whatever the nullable throwable
 * holds.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

internal class AudioSendFinishedHandler(
    private val viewModel: ChatMessageViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable?) {
        viewModel.sendingState.postValue(false)
    }
}
