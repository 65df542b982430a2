package com.orange.es.wasabi.rtv.model

/**
 * Constants for GetExtendedProgram status codes.
 */
enum class RMGetExtendedProgramStatusCode {
    /**
     * EMPTY_LIST is a separate outcome from STATUS_SUCCESS.
     */
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST
}
