package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * A language of the media, as its code.
 */
@Serializable
data class Subtitle(val language: String? = null)
