/*
 * Lists result states: undefined, success, empty outcomes, access failures and an invalid-terminal
 * code.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

enum class RMPlayingInfoStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    NOT_AUTHORIZED,
    NOT_AUTHENTICATED,
    INVALID_TERMINAL,
    EMPTY_LIST
}
