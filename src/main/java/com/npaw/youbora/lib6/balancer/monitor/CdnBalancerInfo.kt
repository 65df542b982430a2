/*
 * Keeps the two most recent balancer stats snapshots and turns them into reporting values.
 * balancerStats is the current snapshot and lastBalancerStats the one before it; only
 * updateBalancerStats moves them forward, by reading a new snapshot from a file. The simple
 * getters read single fields of the current snapshot. multiCdnInfo reports cumulative per-provider
 * totals as a string, while cdnPingInfo reports only what changed between the two snapshots. Each
 * call to these two builds a new node from scratch.
 */
package com.npaw.youbora.lib6.balancer.monitor

import android.content.Context
import com.google.gson.k
import com.google.gson.l
import com.google.gson.m
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.balancer.models.BalancerStats
import com.npaw.youbora.lib6.balancer.models.CdnStats

open class CdnBalancerInfo {
    
    /**
     * Current snapshot; null until the first successful updateBalancerStats, and every getter then
     * yields null (cdnPingInfo yields an empty node).
     */
    var balancerStats: BalancerStats? = null
    /**
     * Previous snapshot, used only as the baseline for the differences in cdnPingInfo; null until
     * a second successful update.
     */
    var lastBalancerStats: BalancerStats? = null

    val version: String?
        get() = balancerStats?.version
    
    val balancerResponseId: String?
        get() = balancerStats?.cdnStats?.responseUUID
    
    val segmentDuration: Long?
        get() = balancerStats?.segmentDuration

    val profileName: String?
        get() = balancerStats?.profileName

    /**
     * Sets the JVM getter name to getIsP2PEnabled instead of the isP2PEnabled that a property
     * starting with "is" would otherwise get.
     */
    @get:JvmName("getIsP2PEnabled")
    val isP2PEnabled: Boolean?
        get() = balancerStats?.p2pStats?.downloadEnabled

    val multiCdnInfo: String?
        get() {

            // The snapshot is read once into a local, so the rest of the getter uses one object
            // even if the field is reassigned meanwhile.
            val balancerStats = this.balancerStats ?: return null
            
            // build parent node
            val providers = l()
            
            // add P2P
            if (balancerStats.p2pStats != null) {
                
                // Cumulative P2P counters, each passed with its report key; a missing
                // failedRequests gives null for the four error keys.
                val p2p = l()
                
                p2p.x(balancerStats.p2pStats?.downloadedBytes, "downloaded_bytes")
                p2p.x(balancerStats.p2pStats?.uploadedBytes, "uploaded_bytes")
                p2p.x(balancerStats.p2pStats?.downloadedSegments, "downloaded_chunks")
                p2p.x(balancerStats.p2pStats?.uploadedSegments, "uploaded_chunks")
                p2p.x(balancerStats.p2pStats?.failedRequests?.total, "errors")
                p2p.x(balancerStats.p2pStats?.failedRequests?.absent, "missed_downloaded_chunks")
                p2p.x(balancerStats.p2pStats?.failedRequests?.timeout, "timeout_errors")
                p2p.x(balancerStats.p2pStats?.failedRequests?.error, "other_errors")
                p2p.x(balancerStats.p2pStats?.discardedUploadedSegment, "late_uploaded_chunks")
                p2p.x(balancerStats.p2pStats?.discardedUploadedBytes, "late_uploaded_bytes")
                p2p.x(balancerStats.p2pStats?.discardedDownloadedBytes, "late_downloaded_bytes")
                p2p.x(balancerStats.p2pStats?.downloadMillis, "time")
                p2p.x(balancerStats.p2pStats?.activePeers, "active_peers")
                p2p.x(balancerStats.p2pStats?.totalPeers, "peers")
                
                // The P2P entry is added before the CDN entries and only when P2P stats exist.
                providers.s("P2P", p2p)
            }
            
            // add each of the CDNs
            balancerStats.cdnStats?.cdns?.forEach {
                
                // Per-CDN entries use the same keys as the P2P entry, so both kinds of provider
                // share one shape.
                val cdn = l()
                
                cdn.x(it.bytes, "downloaded_bytes")
                cdn.x(it.chunks, "downloaded_chunks")
                cdn.x(it.failures, "errors")
                cdn.x(it.downloadMillis, "time")
                
                // The CDN name is the key, so two CDNs with the same name go through s with the
                // same key.
                providers.s(it.name, cdn)
            }
            
            return providers.toString()
        }

    val cdnPingInfo: l
        get() {
            // get everything in one go to ensure nothing changes between two calls
            val balancerStats = this.balancerStats ?: return l()

            // build parent node
            val providers = l()

            // Position counter pairing each current CDN with the CDN at the same index in
            // lastBalancerStats; the match is by position, not by name.
            var i = 0
            
            // calculate how much each CDN has downloaded since the last
            // fetched stats info
            
            balancerStats.cdnStats?.cdns?.forEach {
                
                val cdn = l()
                
                // A null CDN name is passed as k.a rather than wrapped in m.
                val cdnName = if (it.name != null) m(it.name) else k.a
                val isActive = m(it.active)
                
                cdn.s("provider", cdnName)
                cdn.s("is_active", isActive)
                
                var lastCdnStats: CdnStats? = null
                // getOrNull gives null for an index past the end of the old list; any exception
                // also leaves lastCdnStats null. In both cases the full current totals count as
                // the change.
                try {
                    
                    // prevent NPEs
                    lastCdnStats = lastBalancerStats?.cdnStats?.cdns?.getOrNull(i)
                } catch (ignored: Exception) {
                }

                // Worked example: 5000 bytes now and 3000 in the previous snapshot gives 2000.
                // With no previous snapshot it gives 5000.
                val downloadedBytes = it.bytes - (lastCdnStats?.bytes ?: 0L)
                val downloadedSegments =
                    it.chunks - (lastCdnStats?.chunks ?: 0)
                val totalErrors = it.failures - (lastCdnStats?.failures ?: 0)
                val timeSpentDownloading =
                    it.downloadMillis - (lastCdnStats?.downloadMillis ?: 0L)

                // Only positive changes are added, so a CDN with no new activity still gets an
                // entry, but one with no counters under its name.
                if (downloadedBytes > 0) {
                    cdn.x(downloadedBytes, "downloaded_bytes")
                }
                if (downloadedSegments > 0) {
                    cdn.x(downloadedSegments, "downloaded_chunks")
                }
                if (totalErrors > 0) {
                    cdn.x(totalErrors, "errors")
                }
                if (timeSpentDownloading > 0) {
                    cdn.x(timeSpentDownloading, "time")
                }
                
                providers.s(it.name, cdn)
                
                i++
            }
            
            
            // calculate how much P2P has downloaded since last
            // fetched stats info
            
            if (balancerStats.p2pStats != null) {
                
                val p2p = l()
                
                // Missing current or previous values count as 0, so on the first interval each P2P
                // delta equals the current total.
                val downloadedBytes = (balancerStats.p2pStats?.downloadedBytes ?: 0) - (lastBalancerStats?.p2pStats?.downloadedBytes ?: 0)
                val uploadedBytes = (balancerStats.p2pStats?.uploadedBytes ?: 0) - (lastBalancerStats?.p2pStats?.uploadedBytes ?: 0)
                val downloadedSegments = (balancerStats.p2pStats?.downloadedSegments ?: 0) - (lastBalancerStats?.p2pStats?.downloadedSegments ?: 0)
                val uploadedSegments = (balancerStats.p2pStats?.uploadedSegments ?: 0) - (lastBalancerStats?.p2pStats?.uploadedSegments ?: 0)
                val totalErrors = (balancerStats.p2pStats?.failedRequests?.total ?: 0) - (lastBalancerStats?.p2pStats?.failedRequests?.total ?: 0)
                val missedDownloadedSegments = (balancerStats.p2pStats?.failedRequests?.absent ?: 0) - (lastBalancerStats?.p2pStats?.failedRequests?.absent ?: 0)
                val timeoutErrors = (balancerStats.p2pStats?.failedRequests?.timeout ?: 0) - (lastBalancerStats?.p2pStats?.failedRequests?.timeout ?: 0)
                val otherErrors = (balancerStats.p2pStats?.failedRequests?.error ?: 0) - (lastBalancerStats?.p2pStats?.failedRequests?.error ?: 0)
                val lateUploadedSegments = (balancerStats.p2pStats?.discardedUploadedSegment ?: 0) - (lastBalancerStats?.p2pStats?.discardedUploadedSegment ?: 0)
                val lateUploadedBytes = (balancerStats.p2pStats?.discardedUploadedBytes ?: 0) - (lastBalancerStats?.p2pStats?.discardedUploadedBytes ?: 0)
                val lateDownloadedBytes = (balancerStats.p2pStats?.discardedDownloadedBytes ?: 0) - (lastBalancerStats?.p2pStats?.discardedDownloadedBytes ?: 0)
                val timeSpentDownloading = (balancerStats.p2pStats?.downloadMillis ?: 0) - (lastBalancerStats?.p2pStats?.downloadMillis ?: 0)
                val activePeers = (balancerStats.p2pStats?.activePeers ?: 0) - (lastBalancerStats?.p2pStats?.activePeers  ?: 0)
                // Peer total is taken as is, not as a difference, and is passed below without the
                // positive-value check.
                val totalPeers = (balancerStats.p2pStats?.totalPeers ?: 0)
                
                if (downloadedBytes > 0) {
                    p2p.x(downloadedBytes, "downloaded_bytes")
                }
                if (uploadedBytes > 0) {
                    p2p.x(uploadedBytes, "uploaded_bytes")
                }
                if (downloadedSegments > 0) {
                    p2p.x(downloadedSegments, "downloaded_chunks")
                }
                if (uploadedSegments > 0) {
                    p2p.x(uploadedSegments, "uploaded_chunks")
                }
                if (totalErrors > 0) {
                    p2p.x(totalErrors, "errors")
                }
                if (missedDownloadedSegments > 0) {
                    p2p.x(missedDownloadedSegments, "missed_downloaded_chunks")
                }
                if (timeoutErrors > 0) {
                    p2p.x(timeoutErrors, "timeout_errors")
                }
                if (otherErrors > 0) {
                    p2p.x(otherErrors, "other_errors")
                }
                if (lateUploadedSegments > 0) {
                    p2p.x(lateUploadedSegments, "late_uploaded_chunks")
                }
                if (lateUploadedBytes > 0) {
                    p2p.x(lateUploadedBytes, "late_uploaded_bytes")
                }
                if (lateDownloadedBytes > 0) {
                    p2p.x(lateDownloadedBytes, "late_downloaded_bytes")
                }
                if (timeSpentDownloading > 0) {
                    p2p.x(timeSpentDownloading, "time")
                }
                if (activePeers > 0) {
                    p2p.x(activePeers, "active_peers")
                }
                // totalPeers is passed even when it is 0.
                p2p.x(totalPeers, "peers")
                
                if (p2p.a.keySet().size > 0) {
                    // add ONLY if something happened
                    providers.s("P2P", p2p)
                }
            }
            // Without P2P stats, the node holds only CDN entries, or none if there are no CDNs.
            return providers
        }

    /**
     * Cumulative P2P downloaded bytes from the current snapshot only, not a per-interval value.
     */
    val p2PTraffic: Long?
        get() = balancerStats?.p2pStats?.downloadedBytes

    val uploadTraffic: Long?
        get() = balancerStats?.p2pStats?.uploadedBytes

    /**
     * Total CDN bytes as reported in the current snapshot's cdnStats.
     */
    val cdnTraffic: Long?
        get() = balancerStats?.cdnStats?.totalDownloadedBytes


    /**
     * Call once per reporting interval, before reading cdnPingInfo. Calling it twice without
     * reading makes the next deltas cover only the last step.
     */
    fun updateBalancerStats(context: Context) {

        // fetch new stats
        val newStats = YouboraUtil.readBalancerStatsFile(context)
        // if fetch was successful, update!
        if (newStats != null) {
            // move current stats to last
            lastBalancerStats = balancerStats
            // lastBalancerStats must be set first, or the previous snapshot would be lost. A null
            // read leaves both fields unchanged, so the next cdnPingInfo still compares against
            // the same pair.
            balancerStats = newStats
        }
    }
}
