/*
 * Names four status values: undefined, success, empty and failure.
 */
package com.orange.es.wasabi.model

enum class WAMVideoRecommendationStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY,
    STATUS_FAILURE,
}
