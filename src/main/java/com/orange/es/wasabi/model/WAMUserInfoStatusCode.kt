/*
 * Result codes for a user info request: undefined, success, or an authentication, PIN or
 * credential failure.
 */
package com.orange.es.wasabi.model

enum class WAMUserInfoStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    NOT_AUTHENTICATED,
    INVALID_PIN_CODE,
    INVALID_CREDENTIALS
}
