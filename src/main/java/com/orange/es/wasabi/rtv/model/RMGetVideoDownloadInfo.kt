/*
 * Wraps download info read from the "response" key; it is nullable with no default, so callers
 * must check for null.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetVideoDownloadInfo(
    @field:SerializedName("response")
    val videoDownloadInfo: VideoDownloadInfo?,
)
