/*
 * Suspending fetch of one program's aggregated video, wrapped in Result.
 */
package com.orange.es.wasabi.remote

import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.util.Result

interface VideoRemoteDataSource {
    suspend fun getAggregatedVideo(programId: String): Result<AggregatedVideo>
}
