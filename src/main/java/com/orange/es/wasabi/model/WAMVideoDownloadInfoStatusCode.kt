/*
 * Result of a download info request: success, general failure, or an invalid ticket.
 */
package com.orange.es.wasabi.model

enum class WAMVideoDownloadInfoStatusCode {
    STATUS_SUCCESS,
    STATUS_FAILED,
    INVALID_TICKET
}
