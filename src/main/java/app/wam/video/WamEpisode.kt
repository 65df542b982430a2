/*
 * Episode metadata with a required id and asset id; program, channel, pricing, ad and timing
 * fields are optional.
 */
package app.wam.video

import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage

/**
 * rating, progress and viewDuration are mutable; progress and viewDuration default to 0 but still
 * accept null.
 */
data class WamEpisode(
    val id: ContentId,
    val assetId: ContentId,
    val programId: ContentId?,
    val channelId: ContentId?,
    val pricingId : ContentId?,
    val title: String?,
    val channelLogo: PlatformImage?,
    val channelName: String?,
    val duration: Duration?,
    val definition: String?,
    val seasonNumber: String?,
    val episodeNumber: String?,
    val synopsis: String?,
    val imageUrl: PlatformImage?,
    var rating: Int?,
    val chapter: Triple<Int, Int, Int>?,
    val adInfo: WamAdInfo?,
    val dateEmission: Long?,
    val dateAvailable: Long?,
    var progress: Int? = 0,
    var viewDuration: Int? = 0,
)
