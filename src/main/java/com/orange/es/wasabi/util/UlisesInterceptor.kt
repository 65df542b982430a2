/*
 * Interceptor that strips the first listed path fragment found in a request's encoded path from
 * the whole URL string, then re-parses that string into the request's URL. Requests with no match
 * pass through untouched.
 */
package com.orange.es.wasabi.util

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/**
 * Rewrites the URL of requests whose path matches one of [pathList].
 */
class UlisesInterceptor : Interceptor {

    companion object {
        private const val ULISES_HOST = "https://media.example/"
    }

    /**
     * Order matters because the first match wins. "v2/getGrid" comes before "getGrid", so
     * ".../api/v2/getGrid?x=1" becomes ".../api/?x=1".
     */
    private val pathList = listOf(
        "GetAttachmentPlayingInfo",
        "OrderVideo",
        "GetVideoPlayingInfo",
        "getRows",
        "v2/getGrid",
        "getGrid",
        "UpdateClientData",
        "browsing"
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // replace removes every occurrence in the whole URL, including the query. toHttpUrl throws
        // if the result is not a valid URL.
        getPath(request.url.encodedPath)?.let {
            val newUrl = request.url.toString()
                .replace(it,"")
                .toHttpUrl()

            request = request.newBuilder()
                .url(newUrl)
                .build()
        }
        return chain.proceed(request)
    }

    private fun getPath(urlPath: String): String? {
        return pathList.firstOrNull {
            urlPath.contains(it)
        }
    }
}
