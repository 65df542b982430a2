/*
 * Builds preview info for an id through WasABI. When the id is not a valid page id, it falls back
 * to the first series category page. Service templates are then enriched with video details.
 * Failed requests leave the empty or earlier preview in place instead of raising an error.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.wasabi.convert.toPreviewInfo
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.getVideoTvShowSeries
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMPreviewInfo
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.rtv.model.RMGetPageStatusCode
import com.orange.es.wasabi.toplevel.Utils
import org.koin.core.component.KoinComponent

/**
 * Use case to retrieve [WAMPreviewInfo] information from page id
 */
class PreviewInfoUseCase : AsyncUseCase<PreviewInfoUseCase.PreviewParams, WAMPreviewInfo>(),
    KoinComponent {


    override suspend fun execute(params: PreviewParams): WAMPreviewInfo {
        return loadPreviewInfo(params)
    }

    private suspend fun loadPreviewInfo(params: PreviewParams): WAMPreviewInfo {
        var previewInfo = WAMPreviewInfo()
        // res is reassigned by the fallback, so the attachments read for the image rule come from
        // whichever page was fetched last.
        var res = WasABI.getPage(params.externalId)
        if (!res.hasError) {
            previewInfo = res.model.page.toPreviewInfo(null)
        } else {
            // Only an invalid page id triggers the series fallback; any other page error skips it.
            if (res.requestStatus == RMGetPageStatusCode.INVALID_PAGE_ID) {
                val serieRes = WasABI.getVideoTvShowSeries(params.externalId)
                if (!serieRes.hasError) {
                    val tempInfo =
                        serieRes.model.tvShow.seriesCategoryInfoList.firstOrNull { it.externalId != null }
                    if (tempInfo != null) {
                        res = WasABI.getPage(tempInfo.externalId!!)
                        if (!res.hasError) {
                            // Here the originally requested id is passed to the conversion
                            // together with the category page.
                            previewInfo =
                                res.model.page.toPreviewInfo(params.externalId)
                        }
                    }
                }
            }
        }
        // Only SVOD and VOD service templates trigger the extra video request.
        if (previewInfo.template == WAMElementTemplate.SVOD_SERVICE || previewInfo.template == WAMElementTemplate.VOD_SERVICE) {
            val vRes = WasABI.getVideo(previewInfo.externalId)
            if (!vRes.hasError) {
                val video = vRes.model.video
                // A null seriesExternalId selects the vertical image rule and the standalone-video
                // copy below; otherwise the horizontal rule is used and the preview becomes a
                // series episode.
                val imageRule = Utils.getImageRule(
                    if (video.tvShowReference.seriesExternalId == null) frogVertical else frogHorizontal,
                    res.model.page.attachments
                )
                if (video.tvShowReference.seriesExternalId == null) {
                    // A missing asset id, asset external id or parental level falls back to -1, an
                    // empty string or 0.
                    previewInfo = previewInfo.copy(
                        assetId = video.assetId ?: -1L,
                        assetExternalId = video.assetExternalId ?: "",
                        imageModel = imageRule,
                        parental = video.prLevel ?: 0,
                        contentProvider = video.contentProvider
                    )
                } else {
                    // Description and externalId keep the page values when the video has none.
                    previewInfo = previewInfo.copy(
                        description = video.description ?: previewInfo.description,
                        imageModel = imageRule,
                        seriesExternalId = video.tvShowReference.seriesExternalId,
                        seasonExternalId = video.tvShowReference.seasonExternalId,
                        externalId = video.externalId ?: previewInfo.externalId,
                        template = WAMElementTemplate.__SeriesEpisode__,
                        parental = video.prLevel ?: 0
                    )
                }
            }
        }
        return previewInfo
    }

    class PreviewParams(val externalId: String)
}
