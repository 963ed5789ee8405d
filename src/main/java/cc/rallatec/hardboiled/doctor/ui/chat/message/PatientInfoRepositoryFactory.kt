package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.repository.DoctorRepository2

/**
 * Every invocation builds a new repository; no instance is cached or shared.
 */
internal object PatientInfoRepositoryFactory: () -> DoctorRepository2 {
    override fun invoke() = DoctorRepository2()
}
