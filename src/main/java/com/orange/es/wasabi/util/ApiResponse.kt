/*
 * Converts a Retrofit Response<ResponseBody> into a Result<T> by parsing the body text with Gson.
 * The body is first read as a ServiceError: one with code, message and status all set becomes an
 * Error, otherwise a successful HTTP response is parsed as T. When that path throws, a successful
 * response is parsed as T, wrapped in a response field if needed, and a failed one becomes an
 * Error built from the HTTP code and message.
 */
package com.orange.es.wasabi.util

import retrofit2.Response
import com.google.gson.Gson
import com.orange.es.wasabi.model.common.ServiceError
import com.orange.es.wasabi.model.common.ServiceErrorStatus
import okhttp3.ResponseBody

class ApiResponse {
    companion object {
        /**
         * Reified form that supplies T::class.java, so callers name the type only as a type
         * argument.
         */
        inline fun <reified T> create(requestResponse: Response<ResponseBody>): com.orange.es.wasabi.util.Result<T> =
            create(T::class.java, requestResponse)

        fun <T> create(
            classType: Class<T>,
            requestResponse: Response<ResponseBody>
        ): com.orange.es.wasabi.util.Result<T> {
            return try {
                handleResponse(requestResponse, classType)
            } catch (e: Exception) {
                com.orange.es.wasabi.util.Result.Error(
                    ServiceError(
                        ServiceErrorStatus(
                            requestResponse.raw().code.toString(),
                            requestResponse.raw().message ?: e.localizedMessage)))
            }
        }

        private fun <T> handleResponse(
            response: Response<ResponseBody>,
            classType: Class<T>
        ): com.orange.es.wasabi.util.Result<T> {
            return try {
                // Falls back to errorBody when body is null; string() consumes the stream, so the
                // text is read once and reused by every parse below.
                val responseBody = response.body() ?: response.errorBody()
                val rawResponse = response.raw()
                val bodyString = responseBody?.string()
                try {
                    val serviceError: ServiceError =
                        Gson().fromJson(bodyString, ServiceError::class.java)
                    if (serviceError.errorInfo.code == null ||
                        serviceError.errorInfo.message == null ||
                        serviceError.errorInfo.status == null
                    ) {
                        // An error body that is no service error falls to the HTTP code and message below
                        check(rawResponse.isSuccessful)
                        val returnResponse = Gson()
                            .fromJson(bodyString, classType)
                        com.orange.es.wasabi.util.Result.Success(returnResponse)
                    } else {
                        com.orange.es.wasabi.util.Result.Error(serviceError)
                    }
                } catch (e: Exception) {
                    if (rawResponse.isSuccessful) {
                        // Wraps when the text is non-empty and contains response nowhere: a body
                        // [1,2] is parsed as {"response":[1,2]}.
                        if (bodyString.isNullOrEmpty() || bodyString.contains("response")) {
                            val returnResponse = Gson()
                                .fromJson(bodyString, classType)
                            com.orange.es.wasabi.util.Result.Success(returnResponse)
                        } else {
                            // wraps valid custom DS success responses in a 'response'
                            val responseWrapper = "{\"response\":$bodyString}"
                            val returnResponse = Gson().fromJson(responseWrapper, classType)
                            com.orange.es.wasabi.util.Result.Success(returnResponse)
                        }
                    } else {
                        // Non-successful bodies that are not a complete ServiceError land here,
                        // including those rejected by the check above.
                        com.orange.es.wasabi.util.Result.Error(
                            ServiceError(
                                ServiceErrorStatus(
                                    rawResponse.code
                                        .toString(),
                                    rawResponse.message)))
                    }
                }
            } catch (e: Exception) {
                // Catches failures outside the inner parse, such as reading the body, and the
                // parses inside the inner catch.
                e.printStackTrace()
                com.orange.es.wasabi.util.Result.Error(ServiceError(), e)
            }
        }
    }
}
