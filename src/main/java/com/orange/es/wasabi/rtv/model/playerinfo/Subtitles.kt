/*
 * Serializable record describing one subtitle track: its url, format and forced flag.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import kotlinx.serialization.Serializable

@Serializable
data class Subtitles(
    val url: String,
    val format: String,
    val forced: Boolean,
)
