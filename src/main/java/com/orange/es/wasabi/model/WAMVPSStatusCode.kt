/*
 * Status codes for a VPS request: empty or unparsable responses, missing extra or video info, and
 * what the user must do before playing.
 */
package com.orange.es.wasabi.model

enum class WAMVPSStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    STATUS_UNABLETOPARSE,
    STATUS_NOEXTRAINFO,
    STATUS_NOVIDEOINFO,
    NOT_AUTHENTICATED,
    USER_CAN_CONTINUE,
    USER_CAN_PLAY,
    USER_NEEDS_RENT,
    USER_CAN_PLAY_WITH_ORDER,
    USER_NEEDS_SUBSCRIPTION,
    USER_NEED_TO_BE_CLIENT
}
