/*
 * Lists result states: undefined, success, empty outcomes and two access-failure codes.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

enum class RMMarkPositionStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    NOT_AUTHORIZED,
    NOT_AUTHENTICATED,
    EMPTY_LIST
}
