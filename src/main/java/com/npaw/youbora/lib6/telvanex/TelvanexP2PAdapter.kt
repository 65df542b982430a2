/*
 * Extends the content adapter with peer-to-peer traffic reporting from a DnaClient. A timer
 * started in fireStart and stopped after fireStop asks the client for stats on each tick. The
 * callback stores CDN, P2P and upload traffic plus the enabled flag, and the getters return those
 * cached values.
 */
package com.npaw.youbora.lib6.telvanex

import com.npaw.youbora.lib6.Timer
import com.telvanex.voplayer.VOPlayer
import io.streamroot.dna.core.DnaClient
import io.streamroot.dna.core.InformationCallback
import io.streamroot.dna.core.State

open class TelvanexP2PAdapter(player: VOPlayer, private val dnaClient: DnaClient) : TelvanexAdapter(player) {

    /**
     * Stays false, and the traffic fields stay null, until the first stats callback arrives.
     */
    var isP2pEnabled = false
    private lateinit var statsTimer: Timer
    var lastP2PTraffic: Long? = null
    var lastCDNTraffic: Long? = null
    var lastUploadTraffic: Long? = null
    private lateinit var informationCallback: InformationCallback

    /**
     * Adapts the client callback to updateStats. State and peer count are dropped, and P2P is
     * marked enabled whenever stats arrive.
     */
    private class InformationCallbackImpl(private val updateStats: (Long, Long, Long, Boolean) -> Unit) : InformationCallback {
        override fun onInformation(state: State, cdnTraffic: Long, dnaTraffic: Long, uploadTraffic: Long, peers: Int) {
            updateStats(cdnTraffic, dnaTraffic, uploadTraffic, true)
        }
    }

    override fun fireStart(params: Map<String, String>) {
        statsTimer.start()
        super.fireStart(params)
    }

    override fun fireStop(params: Map<String, String>) {
        super.fireStop(params)
        statsTimer.stop()
    }

    override fun getIsP2PEnabled(): Boolean? {
        return isP2pEnabled
    }

    override fun getP2PTraffic() : Long? {
        return lastP2PTraffic
    }

    override fun getCdnTraffic() : Long? {
        return lastCDNTraffic
    }

    override fun getUploadTraffic() : Long? {
        return lastUploadTraffic
    }

    private fun updateStats(cdnTraffic: Long, dnaTraffic: Long, uploadTraffic: Long, p2pEnabled: Boolean) {
        lastCDNTraffic = cdnTraffic
        lastUploadTraffic = uploadTraffic
        lastP2PTraffic = dnaTraffic
        isP2pEnabled = p2pEnabled
    }

    /**
     * Creates the callback and the timer that fireStart and fireStop depend on. Each tick requests
     * fresh stats asynchronously through the callback.
     */
    init {
        informationCallback = InformationCallbackImpl(::updateStats)
        statsTimer = Timer(object : Timer.TimerEventListener {
            override fun onTimerEvent(delta: Long) {
                dnaClient.fetchStats(informationCallback)
            }
        }, 1000)
    }
}
