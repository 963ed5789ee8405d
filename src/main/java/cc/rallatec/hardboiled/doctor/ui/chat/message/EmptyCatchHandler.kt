/*
 * Has the (collector, error) shape of a flow catch block but emits nothing.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyCatchHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // The error is ignored.
    }
}
