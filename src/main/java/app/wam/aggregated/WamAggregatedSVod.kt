/*
 * Holds one SVod entry as a WamAggregatedItem, combining channel and service identity with
 * subscription, isU7d, series and resume fields.
 */
package app.wam.aggregated

import channel.ChannelId
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

/**
 * seriesSeasons is a star-projected list, so its elements are read as Any? and must be cast before
 * use.
 */
data class WamAggregatedSVod(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val channelName: String?,
    val channelId: ChannelId?,
    val serviceName: String?,
    val serviceId: String?,
    val isSubscribed: Boolean,
    val isU7d: Boolean,
    val isSeries: Boolean,
    val seriesSeasons: ArrayList<*>?,
    val isWatching: Boolean,
    val resumePosition: Int,
) : WamAggregatedItem
