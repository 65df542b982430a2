/*
 * Result codes for a video-asset fetch: success, undefined, and three failure reasons.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoAssetStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    INVALID_VIDEO_ASSET_ID
}
