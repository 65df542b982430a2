package com.orange.es.wasabi.util

import android.net.TrafficStats
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets a tag for socket tagging on each request with [TrafficStats]
 */
class TrafficStatInterceptor // Constructor

/**
 * Create a new Traffic Stats Network Interceptor, specifying a tag value.
 *
 * @param mTrafficTag the tag value used with [TrafficStats.setThreadStatsTag].
 */
(internal var mTrafficTag: Int) : Interceptor {

    // Non-positive tags are skipped, so the thread keeps any tag it already had.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Set the traffic stats tag to be used.
        if (mTrafficTag > 0) {
            TrafficStats.setThreadStatsTag(mTrafficTag)
        }

        // Send the Request data to the network
        val response = chain.proceed(chain.request())

        return response
    }
}
