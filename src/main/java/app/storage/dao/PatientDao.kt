/*
 * Room queries on the patient table, keyed by userId. It offers a text search, a one-shot lookup
 * and an observable one that emits again when the row changes.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import kotlinx.coroutines.flow.Flow

@Dao
interface PatientDao {

    /**
     * Re-inserting a known patient replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg patients: Patient)

    /** Patients whose name, remark or phone contains the text. */
    @Query("SELECT * FROM patient WHERE name LIKE '%' || :uid || '%' OR markName LIKE '%' || :uid || '%' OR phone LIKE '%' || :uid || '%'")
    suspend fun findByUid(uid: String): List<Patient>

    /**
     * Null when no patient has that id.
     */
    @Query("SELECT * FROM patient WHERE userId = :id")
    suspend fun findById(id: Int): Patient?

    @Query("SELECT * FROM patient WHERE userId = :id")
    fun observe(id: Int): Flow<Patient?>
}
