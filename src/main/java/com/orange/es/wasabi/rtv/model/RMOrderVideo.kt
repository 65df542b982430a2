package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable
import p6.b_2

/**
 * The result defaults to a fresh RMResult, so it is never null after construction.
 */
@Serializable
data class RMOrderVideo(
    @b_2("response") val result: RMResult = RMResult()
)
