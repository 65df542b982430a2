package com.orange.es.wasabi.dcs.model

/**
 * Resources index download status codes.
 */
enum class DMResourcesIndexStatusCode {
    /**
     * Resources index downloaded and processed correctly.
     */
    STATUS_SUCCESS,

    /**
     * Here, success and version-updated come before STATUS_UNDEFINED, so the ordinals differ from
     * the recorules codes.
     */
    STATUS_VERSION_UPDATED,
    STATUS_UNDEFINED,

    /**
     * Remote server did not find the resources index.
     */
    STATUS_404,

    /**
     * Error trying to parse the resources index JSON.
     */
    STATUS_ERROR_PARSING,

    /**
     * Generic error involving a resources index download.
     */
    STATUS_FATAL_ERROR
}
