/*
 * Holds one downloadable item: id, title, state, image and duration are fixed when it is created,
 * while the series, progress, URL, token, date and DRM fields are mutable and have defaults.
 */
package com.orange.es.wasabi.model

data class WAMDownload(
    val id: String,
    val title: String,
    val state: WAMDownloadState,
    val image: String,
    val duration: Int,
    var seriesId: String = "",
    var seriesName: String = "",
    var episode: Int = -1,
    var season: Int = -1,
    var downloadSize: Long = 0L,
    var resumePosition: Int = 0,
    var manifestUrl: String = "",
    var downloadUrl: String = "",
    var token: String = "",
    var downloadDate: Long = 0L,
    var licenceEndDate: Long = 0L,
    var downloadPercentage: Int = 0,
    var licenseUrl: String? = null,
    var drm: String? = null,
)
