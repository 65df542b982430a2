/*
 * Names status outcomes for a page request, including missing or invalid parameters.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetPageStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, MISSING_PARAMETER, INVALID_PARAMETER, INVALID_PAGE_ID
}
