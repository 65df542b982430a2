/*
 * Holds one film entry with ticket and watching flags; its action is always an info destination,
 * which getDestination returns as a plain Destination.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedMovieVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination.InfoDestination,
    val contentText: String = "NA",
    val internalName: String = "NA",
    val timestamp: Long,
    val hasTicket: Boolean,
    val isWatching: Boolean
) : NavigationItem {
    override fun getDestination(): Destination = actionVO
}
