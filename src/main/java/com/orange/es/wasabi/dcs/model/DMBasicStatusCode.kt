package com.orange.es.wasabi.dcs.model

/**
 * Six constants, declared in the same order as DMCRMLinksStatusCode, so the ordinals match.
 */
enum class DMBasicStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_404, STATUS_ERROR_PARSING, STATUS_FATAL_ERROR, STATUS_MALFORMED_URL
}
