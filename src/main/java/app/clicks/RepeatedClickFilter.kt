package app.clicks

import android.os.SystemClock

/**
 * Tells a repeated click: one of the same kind (class) as the last click let through, less than
 * 300 ms after it, as a double tap gives.
 */
class RepeatedClickFilter {
    private var lastClick: Pair<Any, Long>? = null

    fun isRepeated(click: Any): Boolean {
        val now = SystemClock.elapsedRealtime()
        val repeated = lastClick?.let { it.first == click::class && now - it.second < 300 } == true
        if (!repeated) lastClick = click::class to now
        return repeated
    }
}
