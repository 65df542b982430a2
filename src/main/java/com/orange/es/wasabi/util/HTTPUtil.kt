/*
 * Runs blocking HTTP calls over an injected OkHttpClient. getSync and postFormBodySync fire an
 * analytics event, build a Request and pass it to callSync, which blocks on execute() and records
 * the status code, final URL, body or failure in an HTTPResponse. fileExists sends a HEAD request
 * through HttpURLConnection instead, and the cookie helpers read or clear the client's cookie jar.
 */
package com.orange.es.wasabi.util

import analytics3.AnalyticsTracker
import analytics3.EventType
import okhttp3.Cookie
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Util class to make Http calls to the API
 */
object HTTPUtil : KoinComponent {

    private val client by inject<OkHttpClient>()
    private val eventsHandler by inject<AnalyticsTracker>()

    /**
     * A response with no body sets only responseCode. The body is read once with string(), which
     * also consumes it.
     */
    private fun callSync(request: Request): HTTPResponse {

        val httpResponse = HTTPResponse()

        try {
            client.newCall(request).execute().let { response ->
                httpResponse.responseCode = response.code
                if (response.body != null) {
                    httpResponse.httpUrl = response.request.url
                    if (response.isSuccessful) {
                        response.body!!.string().let {
                            httpResponse.data = it
                        }
                        httpResponse.success = true
                    } else {
                        // On a non-2xx reply, the error body text becomes the exception message.
                        httpResponse.exception = Exception(response.body!!.string())
                    }
                }
            }
        } catch (e: Exception) {
            httpResponse.exception = e
            httpResponse.success = false
            // Any thrown failure overwrites the code with 400. For example, a network IOException
            // gives success false and responseCode 400.
            httpResponse.responseCode = HttpURLConnection.HTTP_BAD_REQUEST
        }

        return httpResponse
    }

    /**
     * Check if a resource in a provided URL exists (e.g. images)
     * @param {String} URL to check
     * @return true if exists, false otherwise
     */
    fun fileExists(url: String): Boolean {
        try {
            // This switch is static, so it turns off redirects for every HttpURLConnection in the
            // process. As a result, a 301 here returns false.
            HttpURLConnection.setFollowRedirects(false)
            val con = URL(url)
                .openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            // Only 200 counts as existing, so 204 or 404 falls through to false.
            when (con.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun getCookiesFromRequest(httpUrl: HttpUrl?): List<Cookie> {
        // A null URL gives an empty list without touching the jar.
        return if (httpUrl == null) listOf() else client.cookieJar.loadForRequest(httpUrl)
    }

    fun getSync(url: String): HTTPResponse {
        eventsHandler.fireEvent(EventType.GET_REQUEST, url)
        // The event fires before the URL is checked. Building the Request throws on a malformed
        // URL, and that case returns a fresh HTTPResponse.
        return try {
            val request = Request.Builder().url(url).build()
            callSync(request)
        } catch (e: Exception) {
            HTTPResponse()
        }
    }

    fun postFormBodySync(url: String, body: Map<String, String>): HTTPResponse {
        // The tracker receives the form fields as well as the URL.
        eventsHandler.fireEvent(EventType.POST_REQUEST, url, body)
        return try {
            val formBody = FormBody.Builder()
            // Fields are added in the map's iteration order and sent form-encoded.
            body.forEach { entry ->
                formBody.add(entry.key, entry.value)
            }
            val request = Request.Builder().post(formBody.build()).url(url).build()
            callSync(request)
        } catch (e: Exception) {
            HTTPResponse()
        }
    }

    /**
     * Throws ClassCastException if the client's jar is not a CustomCookieJar.
     */
    fun removeAllCookies() {
        (client.cookieJar as CustomCookieJar).removeAllCookies()
    }

}
