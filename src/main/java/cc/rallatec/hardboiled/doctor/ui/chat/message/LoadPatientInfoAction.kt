/*
 * Loads the patient file for a patient-info result, then hands it on so the patient can be saved,
 * or clears the patient when the result does not apply.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal class LoadPatientInfoAction(
    private val model: ChatMessageViewModel
) {
    suspend operator fun invoke(result: GetPatientInfo?) {
        // The result is used only when it is non-null and its uid matches the current recipient,
        // so a reply for a recipient who is no longer selected is dropped.
        if (result != null && model.recipientIdFlow.value == result.uid) {
            // The fetch runs on the IO dispatcher. Errors are turned into an error message, so
            // collection ends without saving.
            ChatMessageViewModel.patientInfoRepositoryOf(model).fetchPatientFile(
                model.recipientIdFlow.value
            ).flowOn(Dispatchers.IO).catch { e -> LoadInfoErrorHandler(model)(this, e) }.collect { file ->
                PatientFileCollector(model, result)(file)
            }
        } else {
            // A null or mismatched result clears patientFlow.
            model.patientFlow.value = null
        }
    }
}
