/*
 * Thin suspend wrappers over the DAOs on DatabaseProvider.database. Ed rows are saved, loaded by
 * id or user id, and deleted by id. EdInfo rows are inserted in bulk, loaded by the Ed id they
 * belong to, and deleted by uid. Each call goes straight to its DAO, so conflict handling and
 * threading are whatever the DAO declares.
 */
package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.room.DatabaseProvider
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo

class EdRepository : BaseRepository() {

    suspend fun saveEd(ed: Ed) =
        DatabaseProvider.database.edDao().insertRecord(ed)

    suspend fun saveEdInfos(infos: Array<EdInfo>) {
        // The spread operator passes the array's elements as the DAO's varargs; an empty array
        // passes no rows.
        DatabaseProvider.database.edInfoDao().insert(*infos)
    }

    suspend fun deleteEdInfo(uid: Long) =
        DatabaseProvider.database.edInfoDao().delete(uid)

    suspend fun loadEdInfo(id: Long): List<EdInfo> =
        DatabaseProvider.database.edInfoDao().findByEdId(id)

    suspend fun deleteEd(id: Long) =
        DatabaseProvider.database.edDao().deleteById(id)

    suspend fun loadUserEd(id: Long): List<Ed> =
        DatabaseProvider.database.edDao().findByUserId(id)

    suspend fun loadEd(id: Long) =
        DatabaseProvider.database.edDao().findById(id)
}
