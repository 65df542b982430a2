/*
 * Holds one program entry as a WamAggregatedItem; its channelId is nullable, unlike the required
 * channelId in WamAggregatedRecord.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamAggregatedProgram(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val channelId: ContentId?,
    val channelName: String?,
    val isSubscribed: Boolean,
) : WamAggregatedItem
