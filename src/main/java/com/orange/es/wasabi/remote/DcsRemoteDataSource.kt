/*
 * Suspending fetch of the Netflix recording rules from a caller-given URL, as Result2.
 */
package com.orange.es.wasabi.remote

import app.result2.Result2
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules

interface DcsRemoteDataSource {
    suspend fun getNetflixRecorules(url: String): Result2<WAMDcsNetflixRecorules>
}
