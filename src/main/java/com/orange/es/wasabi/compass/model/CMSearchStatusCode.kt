/*
 * Outcome codes for a search: undefined, success, failure, or an empty result list.
 */
package com.orange.es.wasabi.compass.model

enum class CMSearchStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_FAILURE,
    EMPTY_LIST,
}
