/*
 * Saves one Patient, fixed at construction, through the view model's patient repository.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.room.entity.Patient

internal class InsertPatientAction(
    private val model: ChatMessageViewModel,
    private val item: Patient
) {
    suspend operator fun invoke() {
        // The write goes through updatePatients with the single item.
        ChatMessageViewModel.patientRepositoryOf(model).updatePatients(item)
    }
}
