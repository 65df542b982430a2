/*
 * Result codes for a season-list fetch: success, undefined, and six failures, adding denied
 * permission to the page and show checks.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoTvShowSeasonListStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    INVALID_PAGE_ID,
    INVALID_PAGE_TYPE,
    PERMISSION_DENIED,
    TV_SHOW_NOT_EXISTS
}
