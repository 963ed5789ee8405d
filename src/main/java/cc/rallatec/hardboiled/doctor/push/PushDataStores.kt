/*
 * Gives each Application a preferences DataStore in a file named "push", created once per process
 * by the delegate.
 */
package cc.rallatec.hardboiled.doctor.push

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Application.pushDataStore: DataStore<Preferences> by preferencesDataStore(name = "push")
