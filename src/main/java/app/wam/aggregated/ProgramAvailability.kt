/*
 * Holds availability data for a program: the shared EntityAvailability fields plus an optional
 * time window, channel and capability strings.
 */
package app.wam.aggregated

import content.ContentId
import app.model.ParentalRating

data class ProgramAvailability(
    override val id: ContentId,
    override val contentType: String?,
    override val resolution: String?,
    override val parentalRating: ParentalRating,
    override val products: List<WamEntityAvailabilitiesProduct>?,
    val startTime: Long?,
    val endTime: Long?,
    val channel: Channel?,
    val capabilities: List<String>?
    ): EntityAvailability{
    /**
     * When a channel is present, its id is required, while name and number may be missing.
     */
    data class Channel(val id: ContentId, val name: String?, val number: Long?)
}
