/*
 * Outcome codes for a player-info request. getStatusCode maps RMPlayingInfoStatusCode values onto
 * these. The companion object also holds the query prefix that getLicenceByDrm uses to append a
 * token.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode

enum class WAMPlayerInfoStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    STATUS_UNABLETOPARSE,
    NOT_AUTHENTICATED,
    INVALID_TERMINAL,
    NOT_AUTHORIZED,
    GEOBLOCKED;

    companion object {
        fun getStatusCode(rmPlayingInfoStatusCode: RMPlayingInfoStatusCode) : WAMPlayerInfoStatusCode{
            // Only the three authorization-related values are carried over; every other input,
            // including success, becomes STATUS_UNDEFINED.
            return when (rmPlayingInfoStatusCode) {
                RMPlayingInfoStatusCode.NOT_AUTHENTICATED -> NOT_AUTHENTICATED
                RMPlayingInfoStatusCode.NOT_AUTHORIZED ->  NOT_AUTHORIZED
                RMPlayingInfoStatusCode.INVALID_TERMINAL ->  INVALID_TERMINAL
                else -> STATUS_UNDEFINED
            }
        }
        /**
         * Starts with "?", so it is appended as the first query parameter.
         */
        const val TOKEN_URI_PARAM = "?token="
    }
}
