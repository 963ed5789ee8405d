/*
 * Stores the push registration id under the key regId in the push DataStore, read as a flow and
 * written by a suspending edit.
 */
package cc.rallatec.hardboiled.doctor.push

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cc.rallatec.hardboiled.doctor.base.MyApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class RegIdStore {
    companion object {
        /* 获取应用的Application */
        private val application: Application = MyApplication.getInstance()

        private val regIdKey: Preferences.Key<String> = stringPreferencesKey("regId")
        /**
         * Emits an empty string while no id has been saved.
         */
        private val regIdFlow: Flow<String> = application.pushDataStore.data
            .map { preferences ->
                preferences[regIdKey] ?: ""
            }

        fun getRegIdFlow(): Flow<String> {
            return regIdFlow
        }

        suspend fun saveRegId(regId: String): Preferences {
            return application.pushDataStore.edit { preferences ->
                preferences[regIdKey] = regId
            }
        }
    }

}
