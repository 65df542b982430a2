/*
 * Holds two string lists, dubbing and subtitles, as one serializable value.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so decoding fails if either is missing.
 */
@Serializable
data class Media(
        val dubbing: List<String>,
        val subtitles: List<String>
)
