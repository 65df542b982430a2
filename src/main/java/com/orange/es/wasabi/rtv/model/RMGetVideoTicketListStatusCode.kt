/*
 * Result codes for a ticket-list fetch: success, undefined, and five failures covering parameters,
 * authentication, package and missing ticket.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoTicketListStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    NOT_AUTHENTICATED,
    INVALID_PACKAGE_ID,
    TICKET_NOT_FOUND
}
