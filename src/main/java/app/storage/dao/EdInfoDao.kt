/*
 * Room queries on ed_info, the rows tied to one ed record through edCreatorId; inserts replace
 * rows whose key already exists.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo

@Dao
interface EdInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg infos: EdInfo)

    /** Clears the samples of every record of one patient. */
    @Query("DELETE FROM ed_info WHERE edCreatorId IN (SELECT id FROM ed WHERE uid = :id)")
    suspend fun delete(id: Long)

    /**
     * Rows of one record, or an empty list when it has none.
     */
    @Query("SELECT * FROM ed_info WHERE edCreatorId = :edId")
    suspend fun findByEdId(edId: Long): List<EdInfo>
}
