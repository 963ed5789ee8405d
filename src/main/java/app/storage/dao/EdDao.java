package app.storage.dao;

import cc.rallatec.hardboiled.doctor.room.entity.Ed;

/**
 * Each method is suspend-style and delivers its result through the continuation.
 */
public interface EdDao {

    Object insertRecord(Ed ed, kotlin.coroutines.Continuation continuation);

    Object deleteById(long id, kotlin.coroutines.Continuation continuation);

    Object findById(long id, kotlin.coroutines.Continuation continuation);

    Object existsById(long id, kotlin.coroutines.Continuation continuation);
}
