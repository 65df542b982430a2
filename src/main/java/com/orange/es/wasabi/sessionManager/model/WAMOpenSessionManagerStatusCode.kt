/*
 * Status codes: undefined, success, and failure cases such as session limit, unauthorized, empty
 * or unparsable.
 */
package com.orange.es.wasabi.sessionManager.model

enum class WAMOpenSessionManagerStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_SESSION_LIMIT,
    STATUS_UNAUTHORIZED,
    STATUS_EMPTY,
    STATUS_UNABLETOPARSE,
    NOT_AUTHENTICATED
}
