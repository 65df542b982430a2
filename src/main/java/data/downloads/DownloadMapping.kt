/*
 * Converts stored downloads into app objects: an OfflineDownloader per download, the two download
 * state enums in both directions, and a per-profile listing of downloads. Profiles keep the order
 * in which they first appear, and downloads without a profile share a null key. Within a profile,
 * downloads with a non-empty series id collapse into one SeriesDownloadVO per series, while the
 * rest stay individual DownloadVO entries.
 */
package data.downloads

import android.content.Context
import app.download.DownloadListener
import app.download.DownloadState
import com.orange.es.wasabi.database.DownloadState as DownloadStatus
import app.download.model.WamDownload
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import download.DownloadVO
import download.OfflineDownloader
import download.SeriesDownloadVO
import mapping.toProfileVO
import player.config.PlayerConfigVo

/** Creates a downloader for the download and prepares it while the download is not finished or unavailable. */
fun WamDownload.toOfflineDownloader(
    context: Context,
    downloadListener: DownloadListener,
    playerConfig: PlayerConfigVo?
): OfflineDownloader {
    val downloader = OfflineDownloader(id, context, downloadListener)
    // The stored state is converted before it is set, e.g. PAUSE becomes PAUSED.
    downloader.setState(toDownloadStatus(state))
    // Every state except COMPLETE and UNAVAILABLE qualifies, and an empty downloadUrl skips
    // configuration, leaving a downloader that only holds its state.
    if ((state == DownloadStatus.TO_DOWNLOAD || state == DownloadStatus.DOWNLOADING ||
            state == DownloadStatus.PAUSE || state == DownloadStatus.ERROR ||
            state == DownloadStatus.PREPARING) && downloadUrl.isNotEmpty()
    ) {
        downloader.configure(downloadUrl, token, licenseUrl, drm, playerConfig)
    }
    return downloader
}

/**
 * Names match one to one, except PAUSE, which becomes PAUSED.
 */
fun toDownloadStatus(status: DownloadStatus) = when (status) {
    DownloadStatus.TO_DOWNLOAD -> DownloadState.TO_DOWNLOAD
    DownloadStatus.DOWNLOADING -> DownloadState.DOWNLOADING
    DownloadStatus.PAUSE       -> DownloadState.PAUSED
    DownloadStatus.COMPLETE      -> DownloadState.COMPLETE
    DownloadStatus.ERROR       -> DownloadState.ERROR
    DownloadStatus.PREPARING   -> DownloadState.PREPARING
    DownloadStatus.UNAVAILABLE -> DownloadState.UNAVAILABLE
}

fun toModelStatus(status: DownloadState) = when (status) {
    DownloadState.TO_DOWNLOAD -> DownloadStatus.TO_DOWNLOAD
    DownloadState.DOWNLOADING -> DownloadStatus.DOWNLOADING
    DownloadState.PAUSED      -> DownloadStatus.PAUSE
    DownloadState.COMPLETE      -> DownloadStatus.COMPLETE
    DownloadState.ERROR       -> DownloadStatus.ERROR
    DownloadState.PREPARING   -> DownloadStatus.PREPARING
    DownloadState.UNAVAILABLE -> DownloadStatus.UNAVAILABLE
}

/**
 * Groups the downloads by profile. Within each profile, downloads that belong to a series
 * are collapsed into a single series entry; the others are listed one by one.
 */
fun List<WamDownload>.toDownloadsByProfile(): LinkedHashMap<ProfileVO?, List<Any>> =
    groupBy { it.profile?.let { p -> toProfileVO(p) } }
        .mapValuesTo(LinkedHashMap()) { (_, profileDownloads) ->
            profileDownloads.groupBy { it.seriesId }.flatMap { (seriesId, seriesDownloads) ->
                val downloads = seriesDownloads.map { download ->
                    DownloadVO(
                        download.id, download.title, download.image, toDownloadStatus(download.state),
                        download.duration, download.seriesId, download.seriesName, download.episode,
                        download.season, download.downloadSize, download.resumePosition, download.downloadPercentage,
                        licenseUrl = download.licenseUrl, drm = download.drm,
                        profile = download.profile?.let { toProfileVO(it) }
                    )
                }
                // All standalone downloads of a profile share the empty series id key.
                if (seriesId.isNotEmpty()) {
                    // E.g. two episodes of 100 and 250 give a total of 350.
                    val totalSize = downloads.sumOf { it.downloadSize }
                    // Counts distinct seasons: episodes from seasons 1, 1 and 2 count as two.
                    val seasons = downloads.map { it.season }.toSet()
                    // Ordered by season, then episode, while first below still comes from the
                    // unsorted list.
                    val sorted = downloads.sortedWith(compareBy<DownloadVO>({ it.season }, { it.episode }))
                    val first = downloads.firstOrNull()
                    // Uses the first non-empty series name in the group, else the first download's
                    // title, else empty text.
                    val seriesTitle = downloads.firstOrNull { it.seriesName.isNotEmpty() }?.seriesName
                        ?: first?.seriesName?.takeIf { it.isNotEmpty() }
                        ?: first?.title
                        ?: ""
                    // A one-element list, so flatMap merges the series entry with the profile's
                    // standalone downloads.
                    listOf(SeriesDownloadVO(seriesId, seriesTitle, first?.image ?: "", sorted, seasons.size, totalSize))
                } else {
                    downloads
                }
            }
        }

/** The downloads screens' grouping of the loaded downloads: [toDownloadsByProfile] keyed for the profile filter. */
@Suppress("UNCHECKED_CAST")
fun groupDownloads(downloads: List<*>): LinkedHashMap<ProfileVO, List<download.DownloadItem>> =
    downloads.filterIsInstance<WamDownload>().toDownloadsByProfile() as LinkedHashMap<ProfileVO, List<download.DownloadItem>>
