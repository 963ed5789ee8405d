package cc.rallatec.hardboiled.doctor.repository;

import cc.rallatec.hardboiled.doctor.room.DatabaseProvider;
import cc.rallatec.hardboiled.doctor.room.entity.Ed;
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo;

import java.util.Arrays;

import base.BaseRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import runtime.Unit;

public final class EdRepository extends BaseRepository {

    /**
     * Suspend-style call. The DAO result is returned directly, which may be the suspension marker.
     */
    public final Object saveEd(Ed ed, Continuation continuation) {
        return DatabaseProvider.getDatabase().edDao().insert(ed, continuation);
    }

    public final Object saveEdInfos(EdInfo[] infos, Continuation continuation) {
        // The array is copied before it is handed to the DAO's insert. If the DAO suspends, the
        // marker is passed up so the caller resumes later. Otherwise the DAO's own result is
        // discarded and Unit is returned.
        Object result = DatabaseProvider.getDatabase().edInfoDao().insert(Arrays.copyOf(infos, infos.length), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteEdInfo(long id, Continuation continuation) {
        return DatabaseProvider.getDatabase().edInfoDao().delete(id, continuation);
    }

    public final Object deleteEd(long id, Continuation continuation) {
        return DatabaseProvider.getDatabase().edDao().delete(id, continuation);
    }

    public final Object loadUserEd(long id, Continuation continuation) {
        return DatabaseProvider.getDatabase().edDao().findByUserId(id, continuation);
    }

    public final Object loadEd(long id, Continuation continuation) {
        return DatabaseProvider.getDatabase().edDao().findById(id, continuation);
    }
}
