package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Reads the "response" key; nullable, yet defaults to an empty VideoAsset rather than null.
 */
data class RMGetVideoAsset(
    @field:JsonField("response")
    val videoAsset: VideoAsset? = VideoAsset()
)
