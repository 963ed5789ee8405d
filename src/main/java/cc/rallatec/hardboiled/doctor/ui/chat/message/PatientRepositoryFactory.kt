/*
 * Supplies a brand-new PatientRepository each time it is invoked as a function.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.PatientRepository

internal object PatientRepositoryFactory: () -> PatientRepository {
    override fun invoke() = PatientRepository()
}
