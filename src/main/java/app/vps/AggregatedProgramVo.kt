/*
 * Holds one programme entry with an optional channel id and name; text fields default to "NA" when
 * not given.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedProgramVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination,
    val contentText: String = "NA",
    val internalName: String = "NA",
    val timestamp: Long,
    val channelId: String?,
    val channelName: String?
) : NavigationItem {
    override fun getDestination(): Destination = actionVO
}
