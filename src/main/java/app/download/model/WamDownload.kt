/*
 * Holds one download's data as an immutable record: its state, title, image and duration, its
 * series, season and episode, size, progress and resume position, manifest and download URLs with
 * a token, download and licence end dates, and DRM details.
 */
package app.download.model

import app.profile2.WamProfileList.WamProfile
import com.orange.es.wasabi.database.DownloadState

/**
 * Only licenseUrl, drm and profile may be null; every other field must be given a value when the
 * record is built.
 */
data class WamDownload(val id: String,
                       val title: String,
                       val state: DownloadState,
                       val image: String,
                       val duration: Int,
                       val seriesId: String,
                       val seriesName: String,
                       val episode: Int,
                       val season: Int,
                       val downloadSize: Long,
                       val resumePosition: Int,
                       val manifestUrl: String,
                       val downloadUrl: String,
                       val token: String,
                       val downloadDate: Long,
                       val licenceEndDate: Long,
                       val downloadPercentage: Int,
                       val licenseUrl: String?,
                       val drm: String?,
                       val profile: WamProfile?)
