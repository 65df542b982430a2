/*
 * Pairs a content length with an untyped list of content items.
 */
package app.tickets

data class WamContentTicket(
    val contentLength: Long?,
    val contentList: ArrayList<*>,
)
