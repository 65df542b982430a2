/*
 * Connects a VOPlayer instance to the PlayerAdapterHandler event model. attachPlayer registers
 * this object as the player's error, seek-complete, buffering and information listener, and
 * detachPlayer removes it again. Those callbacks turn buffering percentages, information codes and
 * error codes into notify calls and status codes. Each session start configures the shared
 * VOPlayerStateManager singleton with the player, an expected position and this adapter as
 * listener, and the manager's tick reports back through onSeek. The started and buffering flags
 * track whether the first full buffer has arrived and whether a stall is in progress.
 */
package tv.zenmetor.smartlib.player

import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.telvanex.voplayer.VOPlayer
import java.util.regex.Pattern
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler

class VOPlayerAdapter : PlayerAdapterHandler(), VOPlayer.OnErrorListener, VOPlayer.OnSeekCompleteListener,
        VOPlayer.OnBufferingUpdateListener, VOPlayerStateManager.IListener, VOPlayer.OnInformationListener {

    companion object {
        private const val TAG = "BpkVOPlayerAdapter"
    }

    private var player: VOPlayer? = null
    private var bitrate: Int = 0
    private val name = "VOPlayer"
    private var buffering: Boolean = false
    private var playing: Boolean = false
    private var started: Boolean = false
    private var wasSeeking: Boolean = false

    private val versionPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)")

    fun setBitrate(bitrate: Int) {
        this.bitrate = bitrate
    }

    override fun attachPlayer(adapter: JSObject, player: Any, listener: Any?): Boolean {
        // super.attachPlayer runs before the cast and the listener setup. When checkPlayer rejects
        // the object, nothing is attached and false is returned.
        val result = if (checkPlayer(player, listener)) {
            super.attachPlayer(adapter, player, listener)
            this.player = player as VOPlayer
            if (this.player != null) {
                this.player!!.setOnErrorListener(this)
                this.player!!.setOnSeekCompleteListener(this)
                this.player!!.setOnBufferingUpdateListener(this)
                this.player!!.setOnInformationListener(this)
                true
            } else false
        } else false
        return result
    }

    override fun checkPlayer(player: Any, listener: Any?): Boolean {
        return player is VOPlayer
    }

    override fun detachPlayer() {
        // The shared manager is cleared first, which removes any pending state task from its
        // handler before the listeners are taken off.
        VOPlayerStateManager.getInstance().destroy()
        if (this.player != null) {
            player!!.removeOnErrorListener(this)
            player!!.removeOnSeekCompleteListener(this)
            player!!.removeOnBufferingUpdateListener(this)
            player!!.removeOnInformationListener(this)
            player = null
        }
        super.detachPlayer()
    }

    override fun getBitrate(): Int {
        return bitrate
    }

    override fun getCapabilities(): JSValue {
        val jsContext = CoreEngine.getInstance().jsContext
        return jsContext.createJSObject().apply {
            setProperty("adTracking", jsContext.createJSBoolean(true))
        }
    }

    override fun getDuration(): Double {
        return if (player != null && player!!.state != VOPlayer.PlayerState.RELEASED)
            player!!.duration.toDouble()
            else 0.0
    }

    override fun getName(): String = name

    override fun getPosition(): Double {
        return if (player != null && player!!.state != VOPlayer.PlayerState.RELEASED)
            // Reports currentPTS when it exceeds the fixed threshold and currentPosition
            // otherwise, matching VOPlayerStateManager.currentPosition. No player, or a released
            // one, gives 0.0.
            if (player!!.currentPTS > 1_639_000_000_000L) player!!.currentPTS.toDouble()
            else
                player!!.currentPosition.toDouble()
            else 0.0

    }

    override fun getVersion(): String? {
        return try {
            // Keeps the first three-part dotted number, so "sdk 9.4.12 build 7" becomes "9.4.12".
            // Without a match the whole string stays, cut down to its last 30 characters. Any
            // exception returns the fixed fallback string.
            var version = VOPlayer.getSdkVersion(CoreEngine.getInstance().context)
            val matcher = versionPattern.matcher(version)
            if (matcher.find()) {
                version = matcher.group(0)
            }
            version?.substring(Math.max(0, version.length - 30))
        } catch (ex: Exception) {
            ex.printStackTrace()
            "09.x.x"
        }
    }

    override fun initSessionPlayerObjects() {
        // With -1 here, the first bitrate seen in onInformation is reported as a layer switch,
        // unless it also computes to -1.
        setBitrate(-1)
        this.started = false
        this.playing = true
        this.buffering = false
        this.wasSeeking = true
        player?.let {
            VOPlayerStateManager.getInstance().apply {
                player = it
                // The current position becomes the first expected position that tick compares
                // against.
                positionOffset = currentPosition()
                lastTickTime = 0L
                listener = this@VOPlayerAdapter
                // Start task
                stateTask = StateTask(this)
                // run() is called directly, on the calling thread.
                stateTask!!.run()
            }
        }
    }

    override fun onBufferingUpdate(voPlayer: VOPlayer, status: Int) {
        // The first update of 100 or more marks the start of playback. Later updates of 100 or
        // more end a stall, and a lower value after the start begins one.
        if (!started && status >= 100) {
            this.started = true
            this.notifyFirstImage()
            return
        }
        if (started && status >= 100) {
            this.notifyStallEnd(true)
            VOPlayerStateManager.getInstance().apply {
                // Moves the expected position on by the time since the last tick. If tick left
                // positionOffset at 10200 and 300 ms have passed, it becomes 10000 + 300 = 10300.
                // tick then reports a seek only if the real position is more than 1000 away from
                // that.
                val offset = (positionOffset - 200) + (System.currentTimeMillis() - lastTickTime)
                positionOffset = offset
                tick()
            }
            this.buffering = false
            return
        }
        // The buffering flag keeps repeated low values from sending more than one stall start.
        if (started && !buffering) {
            this.notifyStallStart()
            VOPlayerStateManager.getInstance().apply {
                val offset = (positionOffset - 200) + (System.currentTimeMillis() - lastTickTime)
                positionOffset = offset
                tick()
            }
            this.buffering = true
        }
    }

    override fun onError(voPlayer: VOPlayer, what: Int, extra: Int): Boolean {
        // Trace: what 1000 with extra 1008 gives 3002, what 1000 with any other extra gives 3005,
        // what 4000 or 4002 gives 3003, and everything else gives 3005. The raw pair is also kept
        // as text, so 4002 and 12 become "4002.12".
        val errorCode = if (what == 1000)
            if (extra == 1008) 3002
            else 3005
        else if (what == 4000 || what == 4002)
             3003
        else 3005
        setStatusCode(errorCode)
        setPlayerErrorCode("$what.$extra")
        return false
    }

    override fun onInformation(voPlayer: VOPlayer, what: Int, extra: Int, extended: Any?): Boolean {
        if (player != null) {
            // Code 8000 with extra 8008 works in two phases. Before the start it only signals
            // precache end when the player is already PLAYING. After the start it maps to pause or
            // resume by isPlaying, and is ignored once the player is released.
            if (what == 8000) {
                if (extra == 8008) {
                    if (!this.started) {
                        if (player!!.state == VOPlayer.PlayerState.PLAYING) {
                            this.notifyPrecacheEnded()
                        }
                        return false
                    } else if (player!!.state == VOPlayer.PlayerState.RELEASED) {
                        return false
                    }
                    if (!player!!.isPlaying) {
                        notifyPause()
                        return false
                    } else {
                        notifyResume()
                        return false
                    }
                } else {
                    return false
                }
            }
            if (what == 1000 && extra == 1001 && player!!.state != VOPlayer.PlayerState.RELEASED) {
                // Uses integer division, so 2500000 gives 2500. A layer switch is reported only
                // when this value changes.
                val bitrate = (player!!.httpStreamingAlternateBitrate / 1000)
                if (this.getBitrate() != bitrate) {
                    this.setBitrate(bitrate)
                    this.notifyLayerSwitch(this.getBitrate())
                    return false
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        return false
    }

    override fun onInit(player: VOPlayer?) {
        // Nothing to do
    }

    /**
     * Called from VOPlayerStateManager.tick when the position strays more than 1000 from the
     * expected one.
     */
    override fun onSeek(player: VOPlayer?, expectedPosition: Long, currentPosition: Long) {
        LoggerManager.instance.printDebugLogs(
            TAG,
            "Player is seeked (" + currentPosition + ":" + expectedPosition + ")"
        )
        this.notifySeek(expectedPosition, currentPosition)
    }
    override fun onSeekComplete(voPlayer: VOPlayer) {
        this.wasSeeking = true
    }

    override fun onStateChange(player: VOPlayer?, wasPlaying: Boolean, isPlaying: Boolean) {
        // Nothing to do
    }

    override fun onUpdatePlayerPosition(player: VOPlayer?, currentPosition: Long) {
        // Nothing to do
    }

    override fun releaseSessionPlayerObjects() {
        // Only the shared manager is cleared; the player listeners stay attached until
        // detachPlayer.
        VOPlayerStateManager.getInstance().destroy()
    }

}
