/*
 * Outcomes of terminal operations: success, empty list, authentication, duplicate terminal or
 * name, terminal limit, invalid terminal and timeout failures.
 */
package com.orange.es.wasabi.rtv.model

enum class RMTerminalStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST,
    NOT_AUTHENTICATED,
    TERMINAL_EXISTS,
    MAX_TERMINALS_EXCEEDED,
    TERMINAL_NAME_EXISTS,
    INVALID_TERMINAL,
    TIME_OUT
}
