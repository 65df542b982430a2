/*
 * Result codes for a video fetch: success, undefined, and four failures, including denied
 * permission.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    INVALID_VIDEO_ID,
    PERMISSION_DENIED
}
