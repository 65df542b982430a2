/*
 * Holds position tracking for one VOPlayer session in a single process-wide instance.
 * VOPlayerAdapter fills in player, positionOffset, lastTickTime and listener at session start.
 * tick reads the position, reports it, flags a seek when it strays from the expected
 * positionOffset, and sets the next expectation. destroy removes the pending state task from the
 * main-thread handler and clears the session fields, after which tick returns early.
 */
package tv.zenmetor.smartlib.player

import android.os.Handler
import android.os.Looper
import com.telvanex.voplayer.VOPlayer
import tv.zenmetor.smartlib.engine.manager.LoggerManager

class VOPlayerStateManager {
    val handler: Handler
    var player: VOPlayer? = null
    var positionOffset: Long = 0
    var lastTickTime: Long = 0
    var listener: IListener? = null
    var stateTask: StateTask? = null

    init {
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Stop the state manager from listening
     */
    fun destroy() {
        LoggerManager.instance.printDebugLogs("BpkStateManager", "Destroying")
        synchronized(this) {
            val task = stateTask
            if (task != null) {
                handler.removeCallbacks(task)
            }
            stateTask = null
            player = null
            listener = null
        }
    }

    fun currentPosition(): Long {
        return if (player != null && player!!.state != VOPlayer.PlayerState.RELEASED) {

            // Uses the same threshold choice between currentPTS and currentPosition as
            // VOPlayerAdapter.getPosition.
            if (player!!.currentPTS > 1_639_000_000_000L) {
                player!!.currentPTS
            } else {
                player!!.currentPosition.toLong()
            }

        } else 0L
    }

    fun tick() {
        synchronized(this) {
            if (listener == null) {
                return
            }
            if (player?.state == VOPlayer.PlayerState.RELEASED) {
                return
            }
            val pos = currentPosition()
            listener!!.onUpdatePlayerPosition(player, pos)
            // Allows 1000 either side. With positionOffset 10300, positions from 9300 to 11300
            // pass quietly, and anything outside that range is reported as a seek.
            if (positionOffset - 1_000 > pos || pos > positionOffset + 1_000) {
                listener!!.onSeek(player, positionOffset, pos)
            }
            // The position is read again here and 200 is added; VOPlayerAdapter subtracts that 200
            // back out before adding the elapsed time.
            positionOffset = currentPosition() + 200
        }
        lastTickTime = System.currentTimeMillis()
    }


    interface IListener {
        fun onInit(player: VOPlayer?)
        fun onUpdatePlayerPosition(player: VOPlayer?, currentPosition: Long)
        fun onSeek(player: VOPlayer?, expectedPosition: Long, currentPosition: Long)
        fun onStateChange(player: VOPlayer?, wasPlaying: Boolean, isPlaying: Boolean)
    }

    companion object {
        private val instance = VOPlayerStateManager()

        @Synchronized
        fun getInstance(): VOPlayerStateManager = instance
    }


}
