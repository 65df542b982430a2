/*
 * Three status values, with the empty-list case kept separate from success.
 */
package com.orange.es.wasabi.rtv.model

enum class RMProgramStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST,
}
