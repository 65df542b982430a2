/*
 * Serializable wrapper that maps the JSON "response" array to results, which are mutable after
 * decoding.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchVideos(
        @SerialName("response")
        var results: List<CMSearchVideoResult> = emptyList()
)
