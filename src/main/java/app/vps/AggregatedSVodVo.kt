/*
 * Holds one subscription video entry with channel and service names, three flags and a season list
 * of any element type.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedSVodVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination?,
    val contentText: String? = "NA",
    val internalName: String? = "NA",
    val timestamp: Long,
    val channelName: String?,
    val serviceName: String?,
    val isSubscribed: Boolean,
    val isU7d: Boolean,
    val isWatching: Boolean,
    val seriesSeasons: ArrayList<*>?
) : NavigationItem {
    /**
     * Returns null when actionVO is null.
     */
    override fun getDestination(): Destination? = actionVO
}
