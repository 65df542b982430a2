/*
 * Holds decoded episode search results from the JSON "response" key, defaulting to empty.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchEpisodes(
    @SerialName(value = "response")
    var episodes: List<CMSearchEpisodeResult> = listOf()
)
