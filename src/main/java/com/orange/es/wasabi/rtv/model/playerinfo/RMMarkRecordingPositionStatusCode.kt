/*
 * Lists result states: undefined, success and two empty outcomes, with no access-failure codes.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

enum class RMMarkRecordingPositionStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    EMPTY_LIST
}
