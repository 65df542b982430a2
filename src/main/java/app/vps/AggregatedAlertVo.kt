/*
 * Holds one alert entry: an optional channel name, start and end times, and whether an alert is
 * set.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedAlertVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination,
    val contentText: String = "NA",
    val internalName: String = "NA",
    val timestamp: Long,
    val channelName: String?,
    val startTime: Long?,
    val endTime: Long?,
    val hasAlert: Boolean
) : NavigationItem {
    /**
     * Navigation returns actionVO as given.
     */
    override fun getDestination(): Destination = actionVO
}
