/*
 * Runs a callback on the main thread at a fixed rate, starting at once; each start replaces the
 * prior timer and stop ends it.
 */
package app.ticker

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class PeriodicTicker(
    private val periodMs: Long
) {
    private var timer: Timer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun start(onTick: () -> Unit) {
        stop() // Clear existing timer before starting new one
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                mainHandler.post { onTick() }
            }
        }
        // Delay 0 fires the first tick now; periodMs must be positive or Timer throws.
        timer?.scheduleAtFixedRate(task, 0, periodMs)
    }

    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }
}
