/*
 * Four plain status constants, with STATUS_UNDEFINED first by ordinal.
 */
package com.orange.es.wasabi.model

enum class WAMMarkPositionStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_EMPTY, EMPTY_LIST
}
