/*
 * Ignores the emitted value and passes the held URL, duration and service flag to the view model's
 * sendAudioMessage.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlin.jvm.internal.Ref

internal class SendAudioAfterLoadAction(
    private val viewModel: ChatMessageViewModel,
    private val url: Ref.ObjectRef<String>,
    private val duration: Long,
    private val isService: Boolean
) {
    suspend operator fun invoke(value: Any?) {
        // The URL is read from the shared reference at call time, so a value written into it after
        // construction is the one sent.
        viewModel.sendAudioMessage(url.element, duration, isService)
    }
}
