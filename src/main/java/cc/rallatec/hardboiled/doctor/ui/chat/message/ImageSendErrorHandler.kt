/*
 * Builds a user-facing error from the fixed image-send error resource and the thrown exception,
 * then posts it to the view model's errorMessage.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.ErrorMessages
import app.resources.StringResources
import kotlinx.coroutines.flow.FlowCollector

internal class ImageSendErrorHandler(
    private val viewModel: ChatMessageViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.errorMessage.postValue(
            ErrorMessages.getErrorMessage(StringResources.error_im_image_send, e)
        )
    }
}
