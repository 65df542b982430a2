/*
 * Holds the aggregate CDN loader counters together with per-CDN CdnStats entries, and every
 * nullable field defaults to null, which keeps unset values apart from zero.
 */
package com.npaw.youbora.lib6.balancer.models

data class CdnLoaderStats
    (
    var responseUUID: String? = null,
    var totalDownloadedBytes: Long? = null,
    var totalDownloadedChunks: Int? = null,
    var failures: Int? = null,
    var retries: Int? = null,
    var activeSwitching: String? = null,
    var fallback: String? = null,
    var averageBw: Long? = null,
    var cdns: List<CdnStats>? = null,
    var totalLastsecondsTraffic: Long? = null
)
