/*
 * Holds mutable balancer statistics that combine CdnLoaderStats and P2PLoaderStats with traffic
 * totals, and every field defaults to null.
 */
package com.npaw.youbora.lib6.balancer.models

open class BalancerStats(
    var profileName: String? = null,
    var cdnStats: CdnLoaderStats? = null,
    var p2pStats: P2PLoaderStats? = null,
    var totalDownloadedBytes: Long? = null,
    var lastSecondsTraffic: Long? = null,
    var lastSeconds : Double? = null,
    var segmentDuration: Long? = null,
    val version: String? = null
)
