/*
 * Tracks ad views on a VOPlayer through its information events. A start code pair fires ad start,
 * closing any ad still running first; a join pair fires join; a stop pair fires stop. The ad
 * playhead is cached in seconds, frozen while a stop is being fired, and reset to zero afterwards.
 */
package com.npaw.youbora.lib6.telvanex

import com.npaw.youbora.lib6.adapter.AdAdapter
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOPlayer.OnInformationListener

open class TelvanexAdsAdapter(player: VOPlayer) : AdAdapter<VOPlayer>(player), OnInformationListener {

    private var lastPlayhead: Double = 0.0
    private var firingStop = false

    init {
        registerListeners()
    }

    override fun registerListeners() {
        super.registerListeners()
        player?.setOnInformationListener(this)
    }

    override fun unregisterListeners() {
        super.unregisterListeners()
        player?.removeOnInformationListener(this)
    }

    override fun getPlayhead() : Double?
    {
        // While a stop is in progress the player is not read, so the stop carries the cached ad
        // position. Otherwise milliseconds are converted to seconds, e.g. 4200 becomes 4.2.
        player?.takeIf { !firingStop }?.currentPosition?.toInt()?.run {
            lastPlayhead = this / 1000.0
        }
        return lastPlayhead
    }

    override fun onInformation(voPlayer: VOPlayer?, what: Int, extra: Int, `object`: Any?): Boolean
    {
        // Ads START = 11000(what) + 11001(extra)
        if (what == 11000 && extra == 11001)
        {
            // A new start while an ad is running closes the previous ad first, so two ad views
            // never overlap.
            if (flags.isStarted) fireStop()
            fireStart()
        }

        // ADS JOIN = 8000(what) + 8003(extra)
        if (what == 8000 && extra == 8003)
            fireJoin()

        // ADS STOP = 11000(what) + 11002(extra)
        if (what == 11000 && extra == 11002)
            fireStop()

        return false
    }

    override fun fireStop(params: Map<String, String>) {
        // The flag is set before the base stop runs, so any playhead read during the stop returns
        // the frozen value.
        firingStop = true
        super.fireStop(params)
        resetValues()
    }

    private fun resetValues() {
        lastPlayhead = 0.0
        firingStop = false
    }
}
