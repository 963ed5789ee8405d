package cc.rallatec.hardboiled.doctor.repository;

import cc.rallatec.hardboiled.doctor.room.DatabaseProvider;
import cc.rallatec.hardboiled.doctor.room.entity.Patient;

import java.util.Arrays;

import base.BaseRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import runtime.Unit;

public final class PatientRepository extends BaseRepository {

    /**
     * Same pattern as the other repositories' bulk save. The copied array goes to insert, a
     * suspension is passed through, and completion returns Unit, not the insert result.
     */
    public final Object savePatients(Patient[] patients, Continuation continuation) {
        Object result = DatabaseProvider.getDatabase().patientDao().insert(Arrays.copyOf(patients, patients.length), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object findPatientByUid(String uid, Continuation continuation) {
        return DatabaseProvider.getDatabase().patientDao().findByUid(uid, continuation);
    }

    public final Object findPatientById(int id, Continuation continuation) {
        return DatabaseProvider.getDatabase().patientDao().findById(id, continuation);
    }

    /**
     * Returns the DAO's Flow directly, with no suspension and no Continuation.
     */
    public final Flow observePatient(int id) {
        return DatabaseProvider.getDatabase().patientDao().observe(id);
    }
}
