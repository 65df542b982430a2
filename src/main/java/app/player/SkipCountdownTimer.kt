/*
 * Counts down while a skip button is offered, ticking every 10 ms but acting only on finish. It
 * then sets isFavorite, the same flag a press sets, and logs that the skipIntro or skipPreviously
 * button was not pressed; other trackInfo values log nothing.
 */
package app.player

import android.os.CountDownTimer
import analytics3.EventType

class SkipCountdownTimer(millisInFuture: Long,
                         private val player: VodPlayerFragment,
                         private val trackInfo: String)
    : CountDownTimer(millisInFuture, 10L) {
    override fun onFinish() {
        player.binding.isFavorite = true
        when (trackInfo) {
            "skipIntro" -> {
                player.analytics.trackEvent(EventType.SKIP_INTRO_NOT_PRESSED, emptyMap())
            }
            "skipPreviously" -> {
                player.analytics.trackEvent(EventType.SKIP_PREVIOUSLY_NOT_PRESSED, emptyMap())
            }

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Nothing is updated per tick; only the finish matters.
    }

}
