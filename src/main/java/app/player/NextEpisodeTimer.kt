package app.player

import android.os.CountDownTimer

/**
 * Counts down to the next episode while the credits run; at the end the continue-watching episode
 * plays.
 */
class NextEpisodeTimer(private val fragment: VodPlayerFragment, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        fragment.continueWatchingViewModel.continueWatching.value?.let { fragment.playEpisode(it) }
    }
}
