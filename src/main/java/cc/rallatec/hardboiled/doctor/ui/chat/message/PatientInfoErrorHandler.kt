/*
 * Turns a failure while loading patient info into a user-facing error message on the view model.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import app.resources.StringResources

internal class PatientInfoErrorHandler(private val model: ChatMessageViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // postValue lets this run from a background thread; the text is built from the
        // patient-info error string and the throwable.
        model.errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_patient_info_get, e))
    }
}
