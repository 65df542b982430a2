/*
 * Declares one suspending fetch of the recorules model from a URL, returned in Result2.
 */
package com.orange.es.wasabi.repository

import app.result2.Result2
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules

interface DcsRepository {
    suspend fun getNetflixRecorules(url: String): Result2<WAMDcsNetflixRecorules>

}
