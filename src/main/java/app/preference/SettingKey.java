/*
 * Typed setting keys for a DataStore preferences store. Each nested class is a singleton that ties
 * a value type to a Preferences key. PlayVideosWithWifi holds a Boolean key stored under the name
 * "PLAY_VIDEOS_WITH_WIFI", and callers refer to it through INSTANCE.
 */
package app.preference;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SettingKey<T> {
    public static final class PlayVideosWithWifi extends SettingKey<Boolean> {
        public static final SettingKey.PlayVideosWithWifi INSTANCE = new SettingKey.PlayVideosWithWifi();
        public static final Preferences.Key<Boolean> playVideosWithWifiKey = PreferencesKeys.booleanKey("PLAY_VIDEOS_WITH_WIFI");

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SettingKey.PlayVideosWithWifi)) {
                return false;
            }
            // Every instance of this class compares equal, so equality depends only on type.
            // hashCode returns one constant to stay consistent with that.
            return true;
        }

        @Override
        public final int hashCode() {
            return -1232613605;
        }

        @Override
        public final String toString() {
            return "PlayVideosWithWifi";
        }
    }
}
