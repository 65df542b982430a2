/*
 * Lists the profile fetch outcomes: invalid parameter value, success or undefined.
 */
package com.orange.es.wasabi.compass.model

enum class CMGetProfileStatusCode {
    INVALID_PARAMETER_VALUE,
    STATUS_SUCCESS,
    STATUS_UNDEFINED
}
