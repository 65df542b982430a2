/*
 * Translates RMLivePlayerStatusCode values into this enum, so callers work with
 * WAMLivePlayerStatusCode only. Each mapped constant keeps the same name on both sides. Any source
 * value without its own branch falls through to STATUS_UNDEFINED rather than failing.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerStatusCode

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and compareTo
 * results.
 */
enum class WAMLivePlayerStatusCode {
    /**
     * The fallback getStatusCode returns for any source value that has no explicit branch.
     */
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    /**
     * getStatusCode has no branch that yields this constant.
     */
    STATUS_EMPTY,
    CHANNEL_NOT_VIEWABLE,
    INVALID_CHANNEL,
    INVALID_PARAMETER_VALUE,
    INVALID_PROGRAM_ID,
    INVALID_RECORDING_ID,
    INVALID_TERMINAL,
    INVALID_TICKET,
    MAX_SIMULTANEUOS_VIEWS_REACHED,
    NO_MATCHING_SOURCE_TYPE,
    SERVICE_NOT_AVAILABLE_ON_DEVICE,
    SERVICE_UNSUBSCRIBED,
    SOURCE_TYPE_NOT_ALLOWED,
    TERMINAL_IDENTIFIER_MISMATCH,
    UNSUPPORTED_OPERATION,
    NOT_AUTHORIZED,
    NOT_AUTHENTICATED,
    USER_NOT_SUBSCRIBED_TO_CHANNEL,
    /**
     * getStatusCode has no branch that yields this constant either.
     */
    GEOBLOCKED;

    companion object {
        /**
         * The else branch lets this compile with unlisted source constants and maps them to
         * STATUS_UNDEFINED. For example, RMLivePlayerStatusCode.NOT_AUTHORIZED yields
         * NOT_AUTHORIZED, while any constant missing below yields STATUS_UNDEFINED.
         */
        fun getStatusCode(rmLivePlayerStatusCode: RMLivePlayerStatusCode): WAMLivePlayerStatusCode =
            when(rmLivePlayerStatusCode) {
                RMLivePlayerStatusCode.STATUS_SUCCESS -> {
                    STATUS_SUCCESS
                }
                RMLivePlayerStatusCode.CHANNEL_NOT_VIEWABLE -> {
                    CHANNEL_NOT_VIEWABLE
                }
                RMLivePlayerStatusCode.INVALID_CHANNEL -> {
                    INVALID_CHANNEL
                }
                RMLivePlayerStatusCode.INVALID_PARAMETER_VALUE -> {
                    INVALID_PARAMETER_VALUE
                }
                RMLivePlayerStatusCode.INVALID_PROGRAM_ID -> {
                    INVALID_PROGRAM_ID
                }
                RMLivePlayerStatusCode.INVALID_RECORDING_ID -> {
                    INVALID_RECORDING_ID
                }
                RMLivePlayerStatusCode.SERVICE_UNSUBSCRIBED -> {
                    SERVICE_UNSUBSCRIBED
                }
                RMLivePlayerStatusCode.INVALID_TICKET -> {
                    INVALID_TICKET
                }
                RMLivePlayerStatusCode.MAX_SIMULTANEUOS_VIEWS_REACHED -> {
                    MAX_SIMULTANEUOS_VIEWS_REACHED
                }
                RMLivePlayerStatusCode.NO_MATCHING_SOURCE_TYPE -> {
                    NO_MATCHING_SOURCE_TYPE
                }
                RMLivePlayerStatusCode.SERVICE_NOT_AVAILABLE_ON_DEVICE -> {
                    SERVICE_NOT_AVAILABLE_ON_DEVICE
                }
                RMLivePlayerStatusCode.SOURCE_TYPE_NOT_ALLOWED -> {
                    SOURCE_TYPE_NOT_ALLOWED
                }
                RMLivePlayerStatusCode.TERMINAL_IDENTIFIER_MISMATCH -> {
                    TERMINAL_IDENTIFIER_MISMATCH
                }
                RMLivePlayerStatusCode.UNSUPPORTED_OPERATION -> {
                    UNSUPPORTED_OPERATION
                }
                RMLivePlayerStatusCode.USER_NOT_SUBSCRIBED_TO_CHANNEL -> {
                    USER_NOT_SUBSCRIBED_TO_CHANNEL
                }
                // Each branch matches a distinct constant, so this branch being out of declaration
                // order has no effect.
                RMLivePlayerStatusCode.INVALID_TERMINAL -> {
                    INVALID_TERMINAL
                }
                RMLivePlayerStatusCode.NOT_AUTHORIZED -> {
                    NOT_AUTHORIZED
                }
                RMLivePlayerStatusCode.NOT_AUTHENTICATED -> {
                    NOT_AUTHENTICATED
                }
                else -> STATUS_UNDEFINED
            }
    }
}
