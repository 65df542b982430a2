/*
 * Enumerates login outcomes, where success splits on whether a terminal is involved and failures
 * include timeout, geoblocking and network.
 */
package com.orange.es.wasabi.rtv.model

enum class RMLoginStatusCode {
    STATUS_UNDEFINED,
    SUCCESS_WITH_TERMINAL,
    SUCCESS_WITHOUT_TERMINAL,
    INVALID_CREDENTIALS,
    MISSING_PARAMETER,
    TIME_OUT,
    INVALID_TERMINAL,
    NOT_AUTHENTICATED,
    GEO_BLOCKED,
    INVALID_OPERATOR_NETWORK
}
