/*
 * Offers two status codes, STATUS_UNDEFINED and STATUS_SUCCESS, with no mapping logic attached.
 */
package com.orange.es.wasabi.model

enum class WAMTvShowStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS
}
