package com.orange.es.wasabi.dcs.model

/**
 * Recorules download status codes.
 */
enum class DMRecorulesStatusCode {
    /**
     * Listed first, so it has ordinal 0. This is the only code without a documented meaning.
     */
    STATUS_UNDEFINED,

    /**
     * Recorules downloaded and processed correctly.
     */
    STATUS_SUCCESS,

    /**
     * Remote server did not find the recorules.
     */
    STATUS_404,

    /**
     * Error trying to parse the recorules JSON.
     */
    STATUS_ERROR_PARSING,

    /**
     * Generic error involving a recorules download.
     */
    STATUS_FATAL_ERROR,

    /**
     * The SDK attempted to contact an invalid URL
     */
    STATUS_MALFORMED_URL
}
