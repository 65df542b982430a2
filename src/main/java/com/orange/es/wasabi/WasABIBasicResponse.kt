/*
 * Models a basic success or failure result whose fields start from fixed defaults that callers may
 * overwrite.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.model.common.ServiceErrorStatus
import java.net.HttpURLConnection

class WasABIBasicResponse(hasError: Boolean) {

    var code: String
    var message: String
    var status: String
    var responseCode: Int

    init {
        // hasError chooses HTTP 500 with FAILURE, otherwise HTTP 200 with SUCCESS.
        if (hasError) {
            responseCode = HttpURLConnection.HTTP_INTERNAL_ERROR
            status = "FAILURE"
            code = "INTERNAL_ERROR"
            message = "Internal error"
        } else {
            responseCode = HttpURLConnection.HTTP_OK
            status = "SUCCESS"
            code = ""
            message = "Success!"
        }
    }

    /**
     * Starts from the error defaults, keeps each default where the service field is null, and
     * leaves responseCode at 500.
     */
    constructor(error: ServiceErrorStatus): this(true) {
        code = error.code ?: "INTERNAL_ERROR"
        message = error.message ?: "Internal error"
        status = error.status ?: "FAILURE"
    }
}
