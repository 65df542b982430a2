/*
 * Names status outcomes for a series ticket list, including not authenticated.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetSeriesTicketListStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, NOT_AUTHENTICATED
}
