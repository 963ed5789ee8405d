/*
 * Builds a Patient from the server info and a birthday in milliseconds, stores it, and then
 * publishes it to the view model.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SavePatientInfoAction(
    private val info: GetPatientInfo,
    private val birthday: Long,
    private val model: ChatMessageViewModel
) {
    suspend operator fun invoke() {
        val item = Patient(
            info.uid,
            info.avatar,
            info.nickname,
            info.mark_name,
            info.phone,
            birthday
        )

        // The database write runs on the IO dispatcher and suspends until it finishes.
        withContext(Dispatchers.IO) {
            InsertPatientAction(model, item)()
        }

        // patientFlow is set only after the write returns, so if the insert throws, the flow keeps
        // its old value.
        model.patientFlow.value = item
    }
}
