/*
 * Holds one alert entry as a WamAggregatedItem; channelName, startTime and endTime are nullable,
 * so any of these may be absent.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamAggregatedAlert(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val channelName: String?,
    val startTime: Long?,
    val endTime: Long?,
    val hasAlert: Boolean,
    val isSubscribed: Boolean
) : WamAggregatedItem
