package com.orange.es.wasabi.rtv.model

/**
 * Constants for GetDiscount status codes.
 */
enum class RMGetDiscountStatusCode {
    /**
     * STATUS_UNDEFINED comes first, so it has ordinal zero.
     */
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    INVALID_DISCOUNT_ID
}
