/*
 * Supplies a brand-new DoctorRepository, which serves as the patient-info repository.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.DoctorRepository

internal object PatientInfoRepositoryFactory: () -> DoctorRepository {
    override fun invoke() = DoctorRepository()
}
