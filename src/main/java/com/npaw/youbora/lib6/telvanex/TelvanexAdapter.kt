/*
 * Bridges a VOPlayer to the analytics PlayerAdapter. Player callbacks become start, stop, error,
 * buffer and seek events, and a periodic playhead monitor turns isPlaying into pause and resume
 * once the view has joined. The getters read position, duration, bitrate and video size from the
 * player, converting milliseconds to seconds. Ad state is read from the plugin's ads adapter, so
 * content events and playhead updates are held back while an ad is started. registerListeners runs
 * from init, and unregisterListeners detaches the same six listeners.
 */
package com.npaw.youbora.lib6.telvanex

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.npaw.youbora.lib6.adapter.PlayheadMonitor
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOPlayer.OnBufferingUpdateListener
import com.telvanex.voplayer.VOPlayer.OnCompletionListener
import com.telvanex.voplayer.VOPlayer.OnErrorListener
import com.telvanex.voplayer.VOPlayer.OnInformationListener
import com.telvanex.voplayer.VOPlayer.OnPreparedListener
import com.telvanex.voplayer.VOPlayer.OnSeekCompleteListener

open class TelvanexAdapter(player: VOPlayer) : PlayerAdapter<VOPlayer>(player), OnPreparedListener, OnCompletionListener, OnErrorListener, OnInformationListener, OnSeekCompleteListener, OnBufferingUpdateListener {

    /**
     * Last reported content playhead in seconds. It starts at the base class value and is reset to
     * it after each stop, so one view's position does not carry into the next.
     */
    private var lastPlayhead : Double? = super.getPlayhead()

    init {
        registerListeners()
    }

    override fun registerListeners() {
        super.registerListeners()
        player?.setOnPreparedListener(this)
        player?.setOnCompletionListener(this)
        player?.setOnErrorListener(this)
        player?.setOnInformationListener(this)
        player?.setOnBufferingUpdateListener(this)
        player?.setOnSeekCompleteListener(this)

        // Replaces the base monitor. Each tick derives pause or resume from isPlaying before the
        // base progress logic runs, but only after join and with no ad started, so ad playback is
        // not reported as a content pause.
        monitor = object : PlayheadMonitor(this, 0, 800) {
            override fun progress() {
                try {
                    val playWhenReady = player?.isPlaying

                    if (flags.isJoined && !isAdStarted()) {
                        if (playWhenReady != null && playWhenReady)
                            fireResume()
                        else
                            firePause()
                    }
                } catch (e: IllegalStateException) {
                    YouboraLog.error("IllegalStateException received from VOPlayer, we can't access getPlayer().isPlaying() because according to VO: the context is set to null at JNI level")
                }
                // The base progress runs even after the exception above, so the base monitoring
                // keeps running when isPlaying cannot be read.
                super.progress()
            }
        }
    }

    override fun unregisterListeners() {
        super.unregisterListeners()
        player?.removeOnPreparedListener(this)
        player?.removeOnCompletionListener(this)
        player?.removeOnErrorListener(this)
        player?.removeOnInformationListener(this)
        player?.removeOnBufferingUpdateListener(this)
        player?.removeOnSeekCompleteListener(this)
    }

    override fun getPlayhead() : Double?
    {
        // The position in milliseconds is converted to seconds, so 12500 becomes 12.5. A zero
        // position, or any position while an ad is started, leaves the cache untouched, so the
        // previous content playhead is returned.
        player?.currentPosition?.toInt()?.let { playhead ->
            if (playhead != 0 && !isAdStarted())
            {
                lastPlayhead = playhead/1000.0
            }
        }
        return lastPlayhead
    }

    override fun fireStop(params: Map<String, String>) {
        super.fireStop(params)
        lastPlayhead = super.getPlayhead()
    }

    override fun getPlayerName(): String {
        return "Viaccess-Orca"
    }

    override fun getVersion(): String {
        return "6.8.0-${getPlayerName()}"
    }

    override fun getDuration() : Double?
    {
        // The player's duration is used only after join, converted from milliseconds (90000 gives
        // 90.0). Before join, or with no player, the base value is returned.
        return player?.takeIf { flags.isJoined }?.run {
            duration / 1000.0
        } ?: super.getDuration()
    }

    override fun getResource() : String?
    {
        return player?.streamURL
    }

    override fun getRendition() : String?
    {
        // A missing bitrate is passed as 0.0. If the helper returns null, the base rendition is
        // used instead.
        val bitrate = getBitrate()?.toDouble() ?: 0.0

        player?.let {
            return YouboraUtil.buildRenditionString(it.videoWidth, it.videoHeight, bitrate) ?: super.getRendition()
        }
        return super.getRendition()
    }

    override fun getThroughput() : Long?
    {
        return player?.httpStreamingCurrentBitrate?.toLong()
    }

    override fun getBitrate() : Long?
    {
        // The player can throw IllegalStateException here. It is logged and reported as null
        // instead of being propagated to the caller.
        return try {
            player?.httpStreamingAlternateBitrate?.toLong()
        } catch(e: IllegalStateException) {
            YouboraLog.error("VOPlayer is throwing an IllegalStateException when trying to access player.httpStreamingAlternateBitrate")
            null
        }
    }

    /**
     * Ad state comes from the ads adapter's flags. With no plugin or no ads adapter, this counts
     * as no ad started.
     */
    private fun isAdStarted(): Boolean {
        return plugin?.adsAdapter?.flags?.isStarted ?: false
    }

    override fun onPrepared(voPlayer: VOPlayer)
    {
        fireStart()
    }

    override fun onCompletion(voPlayer: VOPlayer)
    {
        // An ad still running when content completes is stopped first, so the ad view closes
        // before the content stop.
        if (isAdStarted()) {
            plugin?.adsAdapter?.fireStop()
        }
        fireStop()
    }

    override fun onError(voPlayer: VOPlayer, what: Int, extra: Int): Boolean
    {
        // Only the extra code is sent as the error code, with a fixed message. The method always
        // returns true.
        fireFatalError("$extra", "Unknown error", null)
        return true
    }

    override fun onInformation(voPlayer: VOPlayer?, what: Int, extra: Int, `object`: Any?): Boolean
    {
        when (what)
        {
            PLAYER_INFO_AUDIO_DURING_AD_BREAK -> // info 1000 with extra 1001 = AUDIO_DURING_AD_BREAK
            {
                if (extra == 1001)
                {
                    // When audio plays during an ad break, the break is closed. If the player is
                    // already playing, content start and join are fired so tracking resumes.
                    plugin?.adsAdapter?.fireAdBreakStop()

                    player?.let {
                        if (it.isPlaying)
                        {
                            fireStart()
                            fireJoin()
                        }
                    }
                }
            }
        }
        return false
    }

    override fun onBufferingUpdate(voPlayer: VOPlayer, percent: Int)
    {
        // Every buffering update fires buffer begin. Only an update at 100 percent ends the buffer
        // and any pending seek.
        fireBufferBegin()

        if (percent == 100)
        {
            fireBufferEnd()
            fireSeekEnd()
        }
    }

    override fun onSeekComplete(voPlayer: VOPlayer)
    {
        fireSeekBegin()
    }

    companion object {
        private const val PLAYER_INFO_AUDIO_DURING_AD_BREAK = 1000
    }
}
