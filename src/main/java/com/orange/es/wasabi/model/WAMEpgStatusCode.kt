package com.orange.es.wasabi.model

/**
 * Three states a guide result can have: undefined, success or empty.
 */
enum class WAMEpgStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_EMPTY
}
