/*
 * Ignores its argument and sends the stored content and isService flag through
 * ChatMessageViewModel.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

internal class SendContentAction(
    private val model: ChatMessageViewModel,
    private val content: String,
    private val isService: Boolean
) {
    suspend operator fun invoke(_ignore: Any?) {
        ChatMessageViewModel.sendContent(model, content, isService)
    }
}
