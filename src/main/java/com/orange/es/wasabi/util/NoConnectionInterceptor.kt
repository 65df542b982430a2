/*
 * Turns any IOException from the chain into a synthetic 408 response with an empty JSON object
 * body, so callers receive a response rather than an exception. Other exception types still
 * propagate.
 */
package com.orange.es.wasabi.util

import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NoConnectionInterceptor : Interceptor {

    private var messageSent = false

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            messageSent = false
            return response
        } catch (e: IOException) {
            val message = e.message
            // Set only for the first failure since the last success whose message lacks
            // "Canceled", compared ignoring case.
            if (message != null && !message.contains("Canceled", true) && !messageSent) {
                messageSent = true
            }
        }

        return Response.Builder()
            .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
            .protocol(Protocol.HTTP_2)
            .message("Error " + HttpURLConnection.HTTP_CLIENT_TIMEOUT + ": Timeout from server")
            .request(chain.request())
            .body("{}".toResponseBody(null))
            .build()
    }
}
