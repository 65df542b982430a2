/*
 * Holds one downloadable film from a named platform, whose action must be a login destination.
 */
package app.vps

import app.model.ParentalRating
import navigation2.Destination

data class AggregatedDownloadableMovieVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val actionVO: Destination.LoginDestination,
    val contentText: String = "NA",
    val internalName: String = "NA",
    val timestamp: Long,
    val platformName: String,
) : NavigationItem {
    /**
     * Returns it as a plain Destination.
     */
    override fun getDestination(): Destination = actionVO
}
