/*
 * Declares a suspending lookup of an aggregated video by asset id, returned as a Result.
 */
package com.orange.es.wasabi.repository

import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.util.Result

interface VideoRepository {
    suspend fun getAggregatedVideo(assetId: String): Result<AggregatedVideo>
}
