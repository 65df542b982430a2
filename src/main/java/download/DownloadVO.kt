/*
 * Immutable description of one downloaded or downloadable item, carrying its DownloadState,
 * progress, DRM license details and optional series and profile data.
 */
package download

import app.download.DownloadState
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

/**
 * Series text fields default to empty strings, while episode and season default to -1.
 */
data class DownloadVO(
    override val id: String,
    val title: String,
    val image: String,
    val state: DownloadState,
    val duration: Int,
    val seriesId: String = "",
    val seriesName: String = "",
    val episode: Int = -1,
    val season: Int = -1,
    val downloadSize: Long,
    val resumePosition: Int = 0,
    val downloadPercentage: Int = 0,
    val contentProvider: String = "",
    val assetId: String = "",
    val licenseUrl: String? = null,
    val drm: String? = null,
    val profile: ProfileVO?
) : DownloadItem
