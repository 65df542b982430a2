/*
 * Fetches the episodes of a series from the catalog API and turns each one into a WamEpisode. The
 * optional brand supplies the channel name and logo, and a matching entry in the optional content
 * list supplies the rating.
 */
package app.usecase

import app.api2.CatalogApi
import app.metrics.PlatformImage
import app.result2.Result2
import app.wam.video.WamContent
import app.wam.video.WamEpisode

/**
 * It is abstract only so that subclasses inherit loadEpisodes, since it declares no abstract
 * members of its own.
 */
abstract class CatalogEpisodeLoader(
    private val repository: CatalogApi

) {
    /**
     * A failed episode lookup yields an empty list, never an error.
     */
    suspend fun loadEpisodes(
        seriesId: String,
        contentList: List<WamContent>?,
        brand: Pair<String, PlatformImage>?
    ): List<WamEpisode> {

        // Only the series id goes to the API; contentList and brand are used afterwards to fill in
        // the channel and rating fields.
        val episodes = repository.getEpisodes(seriesId)
        return when (episodes) {
            is Result2.Success -> episodes.value.map {
                // The rating is the profileRating of the content whose id value equals the
                // episode's. It falls back to 3 when contentList is null, holds no match, or the
                // match has no rating. The chapter becomes a Triple only when all three parts are
                // non-null, and a null brand leaves the channel name and logo null.
                WamEpisode(
                    id = it.id,
                    assetId = it.assetId,
                    programId = it.programId,
                    channelId = it.channelId,
                    pricingId = it.pricingId,
                    title = it.title,
                    channelName = brand?.first,
                    channelLogo = brand?.second,
                    duration = it.duration,
                    definition = it.definition,
                    seasonNumber = it.seasonNumber,
                    episodeNumber = it.episodeNumber,
                    synopsis = it.synopsis,
                    imageUrl = it.imageUrl,
                    rating = contentList?.find { content ->
                        it.id.value == content.id?.value
                    }?.profileRating ?: 3,
                    chapter = it.chapter?.let { (a, b, c) -> if (a != null && b != null && c != null) Triple(a, b, c) else null },
                    adInfo = it.adInfo,
                    dateEmission = it.dateEmission,
                    dateAvailable = it.dateAvailable
                )
            }
            is Result2.Failure -> emptyList()
        }

    }

}
