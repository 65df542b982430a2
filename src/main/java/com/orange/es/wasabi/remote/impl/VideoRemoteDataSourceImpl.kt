/*
 * Fetches an aggregated video for a program from the remote API and turns the reply into a Result.
 * A payload becomes Success, a missing payload becomes an Error with EMPTY_RESULT, and an API
 * error is passed on.
 */
package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.exception.RTVException
import com.orange.es.wasabi.remote.VideoRemoteDataSource
import com.orange.es.wasabi.rtv.RightTVApi
import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result

class VideoRemoteDataSourceImpl(private val rtvApi: RightTVApi) :
    VideoRemoteDataSource {

    override suspend fun getAggregatedVideo(programId: String): Result<AggregatedVideo> {
        val response = rtvApi.getAggregatedVideo(
            externalId = programId
        )

        // ApiResponse.create parses the raw response into the wrapper type, and the when must
        // cover both of its Result branches.
        return when (val remoteResult = ApiResponse.create(AggregatedVideoDTOWrapper::class.java, response)) {
            is Result.Success -> {
                // A Success whose response field is null still counts as a failure, so callers
                // never get Success without data.
                remoteResult.data.response?.let { aggregatedVideo ->
                    Result.Success(aggregatedVideo)
                } ?: run {
                    Result.Error(exception = RTVException("EMPTY_RESULT"))
                }
            }
            is Result.Error -> {
                Result.Error(remoteResult.error, remoteResult.exception)
            }
        }
    }
}
