package com.orange.es.wasabi.dcs.model

/**
 * Same six constants in the same order as DMBasicStatusCode, with matching ordinals.
 */
enum class DMCRMLinksStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_404, STATUS_ERROR_PARSING, STATUS_FATAL_ERROR, STATUS_MALFORMED_URL
}
