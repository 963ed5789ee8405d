package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.http.request.SendImImageRequest

internal class SendImagesAfterLoadAction(
    private val viewModel: ChatMessageViewModel,
    private val newList: List<SendImImageRequest.Image>,
    private val isService: Boolean
) {
    /**
     * The loaded value is ignored; the newList and isService given at construction are sent.
     */
    suspend operator fun invoke(value: Any?) {
        viewModel.sendImagesMessage(newList, isService)
    }
}
