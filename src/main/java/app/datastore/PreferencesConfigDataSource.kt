/*
 * Backs the app configuration data source with a Preferences DataStore and offers a single
 * clearing operation whose outcome is returned as a Result2 rather than thrown.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import app.preferences.ClearPreferencesLambda
import app.preferences.PreferenceStore
import app.result2.Result2

import com.orange.es.repository.datasource.config.AppConfigurationDataSource

class PreferencesConfigDataSource(preferenceStore: DataStore<Preferences>) : PreferenceStore(preferenceStore),
    AppConfigurationDataSource {

    override suspend fun clearDataStore(): Result2<Unit> {
        return try {
            dataStore.edit { ClearPreferencesLambda(it) }
            Result2.Success(Unit)
        } catch (e: Exception) {
            // Exceptions raised by the edit come back here as a failure value instead of reaching
            // the caller.
            Result2.Failure(e)
        }
    }
}
