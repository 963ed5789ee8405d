/*
 * A suspend callable that loads messages for the model from the local list, at the model's current
 * offset.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlinx.coroutines.CoroutineScope

internal class LoadMessagesAction(private val model: ChatMessageViewModel, private val localList: List<String>) {
    suspend operator fun invoke(_scope: CoroutineScope): Any? {
        return ChatMessageViewModel.loadMessages(model, localList, ChatMessageViewModel.currentOffset(model))
    }
}
