/*
 * Enumerates the result states of a wish-list request, including authentication and parameter
 * errors.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetWishListStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    NOT_AUTHENTICATED,
    INVALID_PARAMETER,
    INVALID_PARAMETER_VALUE
}
