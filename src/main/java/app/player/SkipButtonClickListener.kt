/*
 * Handles a skip button press. It seeks to skipSeconds when that is nonzero, sets the binding flag
 * isFavorite and cancels skipTimer. It then logs the press for the skipIntro or skipPreviously
 * track; any other trackInfo logs nothing.
 */
package app.player

import android.view.View
import analytics3.EventType

class SkipButtonClickListener(private val player: VodPlayerFragment,
                              private val trackInfo: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (player.skipSeconds != 0) {
            player.player.seekTo(player.skipSeconds)
        }
        player.binding.isFavorite = true
        player.skipTimer?.cancel()
        when (trackInfo) {
            "skipIntro" -> {
                player.analytics.trackEvent(EventType.SKIP_INTRO_PRESSED, emptyMap())
            }
            "skipPreviously" -> {
                player.analytics.trackEvent(EventType.SKIP_PREVIOUSLY_PRESSED, emptyMap())
            }

        }
    }
}
