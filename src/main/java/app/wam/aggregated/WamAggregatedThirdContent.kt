/*
 * Holds one entry of type WamAggregatedThirdContent; WamAggregatedContent keeps these entries in
 * its thirdContent list, which is typed to this class.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamAggregatedThirdContent(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val name: String?,
    val service: String?,
    val seriesSeasons: ArrayList<*>?
) : WamAggregatedItem
