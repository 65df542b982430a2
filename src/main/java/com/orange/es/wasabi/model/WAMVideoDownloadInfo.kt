/*
 * Holds a download URL and token, both defaulting to empty, plus an optional license URL and DRM
 * value.
 */
package com.orange.es.wasabi.model

data class WAMVideoDownloadInfo(
    val url: String = "",
    val token: String = "",
    val licenseUrl: String? = null,
    val drm: String? = null
)
