package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import kotlinx.coroutines.flow.Flow

class PatientRepository : BaseRepository() {

    /**
     * Same pattern as the other repositories' bulk save: the rows replace any with the same userId.
     */
    suspend fun updatePatients(vararg patients: Patient) {
        DatabaseProvider.database.patientDao().insert(*patients)
    }

    suspend fun findPatientByUid(uid: String): List<Patient> =
        DatabaseProvider.database.patientDao().findByUid(uid)

    suspend fun findPatientById(id: Int): Patient? =
        DatabaseProvider.database.patientDao().findById(id)

    /**
     * Returns the DAO's Flow directly, with no suspension.
     */
    fun observePatient(id: Int): Flow<Patient?> =
        DatabaseProvider.database.patientDao().observe(id)
}
