/*
 * Reads and writes typed user preferences in a DataStore, casting each PreferenceKey to a
 * Preferences.Key of the caller's type. A read that finds nothing writes the default back, and a
 * write applies SetPreferenceLambda inside an edit. Both return Result2.Success.
 */
package app.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferenceStore
import app.preferences.SetPreferenceLambda
import app.preferences.keys.toPreferencesKey
import app.preferences.usecase.PreferenceKey
import app.result2.Result2
import com.orange.es.repository.datasource.preference.UserPreferencesDataSource

class DataStorePreferenceSource(
    dataStore: DataStore<Preferences>,
) : PreferenceStore(dataStore), UserPreferencesDataSource {
    override suspend fun <T> getUserPreference(key: PreferenceKey, default: T): Result2<T> =
        (key.toPreferencesKey() as Preferences.Key<T>)
            .let {
                // When readValue yields null and default is non-null, the default is saved before
                // it is returned, so later reads find it.
                readValue(it)
                    .also { value ->
                        // Nothing stored yet: persist the default value
                        if (
                            value == null &&
                            default != null
                        ) dataStore.edit(
                            { prefs -> SetPreferenceLambda(it, default, prefs) }
                        )
                    }
            }
            .let { Result2.Success(it ?: default) }

    /**
     * Succeeds with the value passed in once the edit completes, rather than reading the value
     * back.
     */
    override suspend fun <T> setUserPreference(key: PreferenceKey, value: T): Result2<T> =
        (key.toPreferencesKey() as Preferences.Key<T>)
            .let { key -> dataStore.edit { prefs -> SetPreferenceLambda(key, value, prefs) } }
            .let { Result2.Success(value) }
}
