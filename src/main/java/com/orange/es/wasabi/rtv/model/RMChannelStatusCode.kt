/*
 * Enumerates three status values: undefined, success and an empty list.
 */
package com.orange.es.wasabi.rtv.model

enum class RMChannelStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST
}
