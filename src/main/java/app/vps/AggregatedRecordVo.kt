/*
 * Holds one recordable programme: optional channel, recording id, start and end times, plus
 * whether it can be recorded.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedRecordVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination,
    val contentText: String = "NA",
    val internalName: String = "NA",
    val timestamp: Long,
    val channelId: String?,
    val channelName: String?,
    val isRecordable: Boolean,
    val recordId: String?,
    val startTime: Long?,
    val endTime: Long?
) : NavigationItem {
    /**
     * Returns actionVO unchanged as the navigation target.
     */
    override fun getDestination(): Destination = actionVO
}
