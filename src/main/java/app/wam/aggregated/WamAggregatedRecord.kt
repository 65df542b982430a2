/*
 * Holds one record entry as a WamAggregatedItem; channelId and recordId are always required, while
 * channelName, startTime and endTime may each be null.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamAggregatedRecord(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val channelId: ContentId,
    val channelName: String?,
    val isRecordable: Boolean,
    val recordId: ContentId,
    val startTime: Long?,
    val endTime: Long?
) : WamAggregatedItem
