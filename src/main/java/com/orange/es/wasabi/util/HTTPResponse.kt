package com.orange.es.wasabi.util

import okhttp3.HttpUrl

/**
 * What HTTPUtil hands back: the body of a 2xx answer in [data], the status code, and for a failed
 * call the exception (for a non-2xx answer its message is the body).
 */
class HTTPResponse(
    var data: String = "",
    var success: Boolean = false,
    var responseCode: Int = 0,
    var exception: Exception? = null,
    var httpUrl: HttpUrl? = null
)
