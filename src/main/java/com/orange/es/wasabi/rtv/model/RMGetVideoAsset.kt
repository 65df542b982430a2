/*
 * Wraps the video asset read from the Gson key "response"; it defaults to a new VideoAsset.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetVideoAsset(
    @field:SerializedName("response")
    val videoAsset: VideoAsset? = VideoAsset()
)
