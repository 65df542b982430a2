/*
 * Names status outcomes for a pricing request, including an invalid video id.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetPricingMatrixStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, MISSING_PARAMETER, INVALID_PARAMETER, INVALID_VIDEO_ID
}
