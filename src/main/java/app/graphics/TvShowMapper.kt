/*
 * Copies a TvShowDto's provider, rating, season, series and external ids into a WamTvShow by
 * position, with attachments converted to an ArrayList, or null when absent.
 */
package app.graphics

import app.analytics.wam2.WamTvShow
import app.mapping4.toAttachments
import com.orange.es.wasabi.refactor.microservice.model.TvShowDto

object TvShowMapper {
    fun toTvShowModel(dto: TvShowDto): WamTvShow = WamTvShow(
        dto.contentProviderName,
        dto.prLevel,
        dto.seasonExternalId,
        dto.seriesExternalId,
        dto.seasonNumber,
        dto.externalId,
        dto.attachments?.toAttachments()?.let { ArrayList(it) }
    )
}
