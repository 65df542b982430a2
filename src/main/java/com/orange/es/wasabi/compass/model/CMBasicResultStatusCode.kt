/*
 * Lists the three outcomes a basic result can carry: failure, success or undefined.
 */
package com.orange.es.wasabi.compass.model

enum class CMBasicResultStatusCode {
    STATUS_FAILURE,
    STATUS_SUCCESS,
    STATUS_UNDEFINED
}
