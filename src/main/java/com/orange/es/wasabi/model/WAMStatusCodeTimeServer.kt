package com.orange.es.wasabi.model

/**
 * Outcome of the server time request.
 */
enum class WAMStatusCodeTimeServer {
    STATUS_UNDEFINED, STATUS_SUCCESS
}
