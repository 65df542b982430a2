/*
 * Outcome codes a wording fetch reports next to its decoded result.
 */
package com.orange.es.wasabi.dcs.model

enum class DMWordingStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    STATUS_404,
    STATUS_ERROR_PARSING,
    STATUS_FATAL_ERROR,
    STATUS_MALFORMED_URL,
    STATUS_ERROR_FILESAVE
}
