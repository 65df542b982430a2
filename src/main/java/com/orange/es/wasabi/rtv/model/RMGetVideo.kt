package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the "response" key of GetVideo.
 */
data class RMGetVideo(
    @field:SerializedName("response")
    val video: Video = Video()
)
