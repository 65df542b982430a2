/*
 * Delays fetching a ticket for a VPS id until the returned lambda runs.
 */
package app.playback

import com.orange.es.wasabi.getTicketFromId
import com.orange.es.wasabi.model.WAMVPS

fun ticketFetchLambda(vps: WAMVPS) = suspend {
    getTicketFromId(vps.id ?: "")
}
