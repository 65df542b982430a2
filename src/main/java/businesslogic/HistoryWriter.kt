package businesslogic

import app.api2.PreferenceApi
import app.preferences.usecase.PreferenceKey
import app.result2.Result2

/**
 * Writes a user preference through the preference repository, reporting only success or failure.
 */
class HistoryWriter(private val repository: PreferenceApi) {

    suspend fun <T> setUserPreference(key: PreferenceKey, value: T): Result2<Unit> =
        when (val result = repository.setUserPreference(key, value)) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
}
