package com.orange.es.wasabi.model

import com.orange.es.wasabi.compass.model.CMSearchStatusCode

/**
 * Outcome of a search as the app reports it; a search answer's status keeps its name.
 */
enum class WAMSearchStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_FAILURE,
    EMPTY_LIST;

    companion object {
        fun parse(status: CMSearchStatusCode): WAMSearchStatusCode = valueOf(status.name)
    }
}
