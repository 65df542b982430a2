/*
 * Names status outcomes for a recording ticket list, including not authenticated.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetRecordingTicketListStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, NOT_AUTHENTICATED
}
