package com.npaw.youbora.lib6.balancer.models

/**
 * Every field is nullable and defaults to null, so a report can be built with only the counters a
 * loader actually has, and null means "not reported" rather than zero. Only peerId is read-only.
 * The other fields are var so they can be filled in after construction. Being a data class, two
 * reports with the same values are equal, and copy() can derive a changed report without mutating
 * the original.
 */
@SuppressWarnings("PropertyName")
/**
 * Data model that holds the p2p Loader traffic stats.
 */
data class P2PLoaderStats(
        /**
         * The PeerId represent the peer who is reporting.
         */
        val peerId: String? = null,
        /**
         * The active connected peers at the moment of the report.
         */
        var activePeers: Int? = null,
        /**
         * The average download bandwidth.
         */
        var downloadAvgBw: Long? = null,
        /**
         * Indicates if download p2p is enabled.
         */
        var downloadEnabled: Boolean? = null,
        /**
         * The total downloaded bytes.
         */
        var downloadedBytes: Long? = null,
        /**
         * The total downloaded segments.
         */
        var downloadedSegments: Int? = null,
        /**
         * The failed requests.
         */
        var failedRequests: FailedRequest? = null,
        /**
         * The last seconds download traffic.
         */
        var lastSecondsDownloadTraffic: Long? = null,
        /**
         * Last seconds upload traffic.
         */
        var lastSecondsUploadTraffic: Long? = null,
        /**
         * The total amount of connected peers.
         */
        var totalPeers: Int? = null,
        /**
         * Indicates if upload is enabled.
         */
        var uploadEnabled: Boolean? = null,
        /**
         * The total uploaded bytes.
         */
        var uploadedBytes: Long? = null,
        /**
         * The total uploaded segments.
         */
        var uploadedSegments: Int? = null,
        /**
         * The download millis.
         */
        var downloadMillis: Long? = null,
        /**
         * The total number of discarded segments upload.
         */
        var discardedUploadedSegment: Int? = null,
        /**
         * The total bytes of discarded segments upload.
         */
        var discardedUploadedBytes: Long? = null,
        /**
         * The total bytes of discarded segments download.
         */
        var discardedDownloadedBytes: Long? = null
)
