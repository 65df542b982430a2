/*
 * OkHttp interceptor that adds a HouseholdID header to requests for the household URL when the
 * configuration allows it. It also turns an IOException or IllegalArgumentException raised while
 * proceeding into a synthetic 408 response with a "{}" body, so callers get a response rather than
 * an exception.
 */
package com.orange.es.wasabi.util

import app.lineup.ApiUrls
import com.orange.es.wasabi.WasABI
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Added for supporting U7D requests.
 * Intercept the request and add the household Id header if necessary.
 */
class OrangeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
            .build()


        // All four checks must hold: a household id of 0 or a logged-out user sends the request
        // unchanged. The URL test matches a substring anywhere in the full URL, query included.
        val newRequestWithHousehold = if (WasABI.wamConfig.U7DFlagImWatching && WasABI.wamConfig.isUserLogged && WasABI.wamConfig.houseHoldId != 0L && newRequest.url.toString().contains(ApiUrls.HOUSEHOLD_URL)) {
            // header() replaces any HouseholdID value already on the request.
            originalRequest.newBuilder()
                .method(originalRequest.method, originalRequest.body)
                .header("HouseholdID", WasABI.wamConfig.houseHoldId.toString())
                .build()
        } else {
            newRequest
        }

        try {
            return chain.proceed(newRequestWithHousehold)
        } catch (e: IOException) {
            // The synthetic response points at chain.request(), the request without the added
            // header, and is labelled HTTP_2 whatever the real protocol.
            return Response.Builder()
                .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                .protocol(Protocol.HTTP_2)
                .message("Error 408: Timeout from server")
                .request(chain.request())
                .body("{}".toResponseBody())
                .build()
        } catch (e: IllegalArgumentException) {
            return Response.Builder()
                .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                .protocol(Protocol.HTTP_2)
                .message("Error 408: Timeout from server")
                .request(chain.request())
                .body("{}".toResponseBody())
                .build()
        }
    }
}
