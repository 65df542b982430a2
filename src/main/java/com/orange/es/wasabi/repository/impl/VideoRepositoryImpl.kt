/*
 * Implements VideoRepository by passing the asset id to the remote data source, which sends it as
 * the program id. Its Result is returned unchanged, including the EMPTY_RESULT error.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.remote.VideoRemoteDataSource
import com.orange.es.wasabi.repository.VideoRepository
import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.util.Result

class VideoRepositoryImpl(private val remote: VideoRemoteDataSource) :
    VideoRepository {

    override suspend fun getAggregatedVideo(assetId: String): Result<AggregatedVideo> {
        return remote.getAggregatedVideo(assetId)
    }
}
