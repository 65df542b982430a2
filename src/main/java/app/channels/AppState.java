/*
 * Process-wide mutable values held in static fields, with no locking or initialisation here. Until
 * assigned, the references are null and ready is false.
 */
package app.channels;

import androidx.compose.runtime.internal.StabilityInferred;

import app.api.GlobalConfig;
import app.model2.AudioSubtitleInfo;
import player.PlayerActivityListener;

@StabilityInferred(parameters = 0)
public final class AppState {
    public static boolean ready;
    public static GlobalConfig preferenceStore;
    public static AudioSubtitleInfo settingsStore;
    public static PlayerActivityListener sessionStore;
    public static String sessionToken;
    public static String sessionKey;
}
