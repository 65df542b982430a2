/*
 * Lists the two outcomes a basic result can report: success or failure.
 */
package com.orange.es.wasabi.rtv.model

enum class RMBasicResultStatusCode {
    STATUS_SUCCESS,
    STATUS_FAILURE
}
