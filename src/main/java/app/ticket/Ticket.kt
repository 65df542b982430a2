package app.ticket

import content.ContentId

/**
 * A video ticket: the content it opens (id), the content whose resume position it plays from
 * (contentId), its template (the ticket type, e.g. VOD_SERVICE) and whether its window has ended.
 */
data class Ticket(val id: ContentId, val contentId: ContentId, val type: String, val expired: Boolean)

/** The video tickets of the household, as one list. */
data class TicketList(val items: List<Ticket>?)
