/*
 * A flow error callback that builds a user-facing message from the text-send error string and the
 * thrown exception, then posts it to the model's errorMessage.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import app.resources.StringResources

internal class SendErrorHandler(private val model: ChatMessageViewModel) {
    suspend operator fun invoke(_collector: FlowCollector<*>, throwable: Throwable) {
        model.errorMessage.postValue(
            ErrorMessages.getErrorMessage(
                StringResources.error_im_text_send,
                throwable
            )
        )
    }
}
