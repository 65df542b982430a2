package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * Mirrors the JSON "data" wrapper, so callers reach groups through data, then discovery.
 */
data class NetflixDetDto(
    @b_2("data") val data: DiscoveryDto?
)
