package app.channels

import app.api.GlobalConfig
import app.model2.AudioSubtitleInfo
import player.PlayerActivityListener

/**
 * Process-wide state the player screens share: the app configuration the home screen last loaded
 * (read by the player as its preferences), the audio and subtitle languages picked in the player,
 * the subtitle track the engine last selected and whether the VOD player is playing.
 */
object AppState {
    var globalConfig: GlobalConfig? = null

    /** The same configuration, under the name the player code reads it. */
    val preferenceStore: GlobalConfig? get() = globalConfig

    /** Audio language picked in the player; cleared when live playback ends. */
    var sessionToken: String? = null

    /** Subtitle language picked in the player; cleared when live playback ends. */
    var sessionKey: String? = null

    var settingsStore: AudioSubtitleInfo? = null

    /** The player activity on screen, set when it starts. */
    var sessionStore: PlayerActivityListener? = null

    var ready: Boolean = false
}
