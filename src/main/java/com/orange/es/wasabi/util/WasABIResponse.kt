/*
 * Mutable holder that pairs a model and a request status with an error flag, an optional basic
 * response and an exception. The factories set hasError and require a basicResponse.
 */
package com.orange.es.wasabi.util

import com.orange.es.wasabi.WasABIBasicResponse

/**
 * Internal response to convert the API responses to a common model represented my this class.
 */
data class WasABIResponse<T, U>(
    var model: T,
    var hasError: Boolean,
    var requestStatus: U,
    var basicResponse: WasABIBasicResponse? = null,
    var exception: Exception? = null
) {

    companion object {
        fun <T, U> onError(
            model: T,
            requestStatus: U,
            basicResponse: WasABIBasicResponse,
            exception: Exception? = null
        ): WasABIResponse<T, U> {
            return WasABIResponse(model, true, requestStatus, basicResponse, exception)
        }

        fun <T, U> onSuccess(
            model: T,
            requestStatus: U,
            basicResponse: WasABIBasicResponse
        ): WasABIResponse<T, U> {
            // A success always drops the exception, so exception is null whenever hasError is
            // false here.
            return WasABIResponse(model, false, requestStatus, basicResponse, null)
        }

    }

}
