/*
 * Retries a failing OkHttp request once. If the request still throws, it returns a synthetic 408
 * response with an empty JSON object body instead of passing the exception on.
 */
package com.orange.es.wasabi.util

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CustomInterceptor : Interceptor {
    /**
     * This count belongs to the whole instance, so every request through this interceptor reads
     * and updates the same value.
     */
    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        if (retryCount <= MAX_REQUEST_RETRY_COUNT) {
            try {
                val response = chain.proceed(chain.request())
                retryCount = 0
                return response
            } catch (e: Exception) {
                retryCount++
                return intercept(chain)
            }
        }

        // Reset here so the next request starts with the full retry allowance.
        retryCount = 0

        return Response.Builder()
            .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
            .protocol(Protocol.HTTP_2)
            .message("Error " + HttpURLConnection.HTTP_CLIENT_TIMEOUT + ": Timeout from server")
            .request(chain.request())
            .body("{}".toResponseBody(null))
            .build()
    }

    companion object {

        /**
         * Max number of retries to reach a given URL.
         */
        private const val MAX_REQUEST_RETRY_COUNT = 1
    }
}
