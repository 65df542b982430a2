/*
 * Lists four status values that a video ticket result can take.
 */
package com.orange.es.wasabi.model

enum class WAMVideoTicketStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    NOT_AUTHENTICATED
}
