/*
 * Enumerates three program status values; STATUS_UNDEFINED is first, so its ordinal is zero.
 */
package com.orange.es.wasabi.model

enum class WAMProgramStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY
}
