/*
 * When the flow completes, with or without an error, posts false to the model's sendingState.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

internal class SendCompleteHandler(private val model: ChatMessageViewModel) {
    suspend operator fun invoke(_collector: FlowCollector<*>, _throwable: Throwable?) {
        model.sendingState.postValue(false)
    }
}
