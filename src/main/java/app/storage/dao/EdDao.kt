/*
 * Room queries on the ed table of monitoring records. They cover a replacing insert that returns
 * the row id, deletion, lookups with or without the record's details, and a patient's records.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdWithInfo

@Dao
interface EdDao {

    /**
     * The Long is the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(ed: Ed): Long

    @Query("DELETE FROM ed WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Transaction
    @Query("SELECT * FROM ed WHERE id = :id")
    suspend fun findById(id: Long): EdWithInfo?

    @Query("SELECT EXISTS(SELECT 1 FROM ed WHERE id = :id)")
    suspend fun existsById(id: Long): Boolean

    /**
     * Newest start first; ChartRenderer re-sorts ascending before plotting.
     */
    @Query("SELECT * FROM ed WHERE uid = :uid ORDER BY startTimestamp DESC")
    suspend fun findByUserId(uid: Long): List<Ed>
}
