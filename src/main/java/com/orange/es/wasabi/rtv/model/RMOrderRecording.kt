package com.orange.es.wasabi.rtv.model

import p6.b_2

/**
 * The result defaults to a fresh RMResult, so it is never null.
 */
data class RMOrderRecording(
    @b_2("response") val result: RMResult = RMResult()
)
