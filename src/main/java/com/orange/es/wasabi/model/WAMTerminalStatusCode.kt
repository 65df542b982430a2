/*
 * Converts an RMTerminalStatusCode into this layer's own terminal status enum.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode

enum class WAMTerminalStatusCode {

    /**
     * getStatusCode returns this constant only from its else branch.
     */
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST,
    TERMINAL_EXISTS,
    MAX_TERMINALS_EXCEEDED,
    TERMINAL_NAME_EXISTS,
    INVALID_TERMINAL,
    NOT_AUTHENTICATED,
    TIME_OUT;

    companion object {
        /**
         * Each listed RMTerminalStatusCode returns the constant of the same name here. Any value
         * without its own branch falls through to STATUS_UNDEFINED, so callers can always receive
         * a value.
         */
        fun getStatusCode(rtvTerminalStatus: RMTerminalStatusCode): WAMTerminalStatusCode {
            return when(rtvTerminalStatus){
                RMTerminalStatusCode.STATUS_SUCCESS -> STATUS_SUCCESS
                RMTerminalStatusCode.EMPTY_LIST -> EMPTY_LIST
                RMTerminalStatusCode.TERMINAL_EXISTS -> TERMINAL_EXISTS
                RMTerminalStatusCode.MAX_TERMINALS_EXCEEDED -> MAX_TERMINALS_EXCEEDED
                RMTerminalStatusCode.TERMINAL_NAME_EXISTS -> TERMINAL_NAME_EXISTS
                RMTerminalStatusCode.INVALID_TERMINAL -> INVALID_TERMINAL
                RMTerminalStatusCode.NOT_AUTHENTICATED -> NOT_AUTHENTICATED
                RMTerminalStatusCode.TIME_OUT -> TIME_OUT
                else -> STATUS_UNDEFINED
            }
        }
    }
}
