package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Unlike its sibling models this field has no default, so callers must pass it.
 */
data class RMGetVideoDownloadInfo(
    @field:JsonField("response")
    val videoDownloadInfo: VideoDownloadInfo?,
)
