/*
 * Describes one series episode. Only id, assetId and isOtt are required, and every other field may
 * be null. chapter bundles three optional integers into a nullable Triple, and both dates are kept
 * as raw Long values.
 */
package app.wam.video

import content.ContentId
import app.metrics.Duration
import app.metrics.PlatformImage

data class WamSeriesEpisode constructor(
        val id: ContentId,
        val assetId: ContentId,
        val channelId: ContentId?,
        val programId: ContentId?,
        val pricingId: ContentId?,
        val title: String?,
        val duration: Duration?,
        val definition: String?,
        val seasonNumber: String?,
        val episodeNumber: String?,
        val synopsis: String?,
        val imageUrl: PlatformImage?,
        val chapter: Triple<Int?, Int?, Int?>?,
        val adInfo: WamAdInfo?,
        val dateEmission: Long?,
        val dateAvailable: Long?,
        val isOtt: Boolean
)
