/*
 * Removes every key and value from the MutablePreferences it is given.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun ClearPreferencesLambda(prefs: MutablePreferences) {
    prefs.clear()
}
