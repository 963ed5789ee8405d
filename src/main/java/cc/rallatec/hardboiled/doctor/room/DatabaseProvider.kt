/*
 * Gives callers, including Java through @JvmStatic, the shared database tied to the application
 * instance.
 */
package cc.rallatec.hardboiled.doctor.room

import cc.rallatec.hardboiled.doctor.base.MyApplication

object DatabaseProvider {
    @JvmStatic
    val database: AppDatabase get() = AppDatabase.getDatabase(MyApplication.getInstance())
}
