package app.preferences.keys

import androidx.datastore.preferences.core.Preferences
import app.preference.SettingKey
import app.preferences.usecase.PreferenceKey

/**
 * The DataStore key each preference is stored under.
 */
fun PreferenceKey.toPreferencesKey(): Preferences.Key<*> = when (this) {
    PreferenceKey.PLAY_VIDEOS_WITH_WIFI -> SettingKey.PlayVideosWithWifi.playVideosWithWifiKey
}
