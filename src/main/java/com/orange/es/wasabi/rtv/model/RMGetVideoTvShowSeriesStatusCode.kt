/*
 * Result codes for a series fetch: success, undefined, and seven failures, the only set with an
 * unavailable-entity case.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoTvShowSeriesStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    ENTITY_NOT_AVAILABLE,
    INVALID_PAGE_ID,
    INVALID_PAGE_TYPE,
    PERMISSION_DENIED,
    TV_SHOW_NOT_EXISTS
}
