/*
 * Offers a one-off read: readValue takes the DataStore's current snapshot and returns the value
 * for key, or null when it is unset.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

abstract class PreferenceStore(val dataStore: DataStore<Preferences>) {
    suspend fun <T> readValue(key: Preferences.Key<T>): T? {
        return dataStore.data.first()[key]
    }
}
