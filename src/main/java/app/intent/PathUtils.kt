/*
 * Joins path segments, stripped of outer slashes, onto the API base URL.
 */
package app.intent

import app.lineup.ApiUrls

public fun joinPath(vararg segments: String): String {
    val path = segments.joinToString(separator = "/") { segment ->
        segment.trim('/')
    }
    return "${ApiUrls.baseUrl.trimEnd(*charArrayOf('/'))}/$path"
}
