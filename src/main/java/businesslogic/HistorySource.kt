package businesslogic

import app.api2.PreferenceApi
import app.preferences.usecase.PreferenceKey
import app.result2.Result2

/**
 * Reads a user preference from the preference repository; the stored value comes back with the
 * type of the default.
 */
class HistorySource(private val repository: PreferenceApi) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getUserPreference(key: PreferenceKey, defaultValue: T): Result2<T> =
        repository.getUserPreference(key, defaultValue) as Result2<T>
}
