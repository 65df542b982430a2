/*
 * Stores value under key in the given MutablePreferences, replacing any earlier value for that
 * key.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun <T> SetPreferenceLambda(key: Preferences.Key<T>, value: T, prefs: MutablePreferences) {
    prefs.set(key, value)
}
