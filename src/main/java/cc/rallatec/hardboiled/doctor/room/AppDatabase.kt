/*
 * Defines the Room database over the chat, patient and other entities, opened through a SQLCipher
 * support factory so the file on disk is encrypted. Callers go through getDatabase, which builds
 * one shared instance on first use and returns that same instance afterwards, and the DAO
 * accessors hang off it.
 */
package cc.rallatec.hardboiled.doctor.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.storage.dao.ChatListDao
import app.storage.dao.ChatMessageDao
import app.storage.dao.EdDao
import app.storage.dao.EdInfoDao
import app.storage.dao.PatientDao
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(
    entities = [Ed::class, EdInfo::class,
        ChatMessage::class, ChatImage::class, ChatAudio::class, ChatText::class,
        ChatList::class,
        Patient::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun edDao(): EdDao
    abstract fun edInfoDao(): EdInfoDao
    abstract fun messageDao(): ChatMessageDao
    abstract fun chatListDao(): ChatListDao
    abstract fun patientDao(): PatientDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /*加密数据库工厂*/
        private fun createDatabase(context: Context): AppDatabase {
            // These bytes key SQLCipher, so opening an existing file with different bytes fails to
            // decrypt it.
            val passphrase: ByteArray = SQLiteDatabase.getBytes("<database-passphrase>".toCharArray())
            val factory = SupportFactory(passphrase)
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, "database-name"
            )
                .openHelperFactory(factory)
                .build()
        }

        /* 获取数据库 */
        fun getDatabase(context: Context): AppDatabase {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // applicationContext is kept so the singleton does not hold onto an Activity.
                    val instance = createDatabase(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
