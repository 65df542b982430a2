/*
 * Fetches the video ticket list for one content id from the injected RtvEndPoint and wraps it in a
 * Result2, using the same success and failure rules as the team data source.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.VideoTicketListResponseDto
import app.result2.Result2
import retrofit2.HttpException

class RtvVideoTicketDataSource(private val api: RtvEndPoint) : IRtvVideoTicketDataSource {

    override suspend fun videoTicketListById(contentId: String): Result2<VideoTicketListResponseDto> {
        return try {
            // The first endpoint parameter keeps its default value
            val response = api.getVideoTicketList(contentId = contentId)

            // A null body on a successful status also ends as Failure.
            if (response.isSuccessful && response.body() != null)
                Result2.Success(response.body()!!)
            else
                Result2.Failure(HttpException(response))
        } catch (ex: Exception) {
            Result2.Failure(ex)
        }
    }

}
