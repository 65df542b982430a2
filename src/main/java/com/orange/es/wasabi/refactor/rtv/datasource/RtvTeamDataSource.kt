/*
 * Wraps the two team calls of the injected RtvEndPoint so that errors come back as a Result2 and
 * are not thrown. Each method awaits the call and returns Success with the body only when the
 * status is successful and a body is present. Otherwise it returns Failure.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.RelatedDto
import com.orange.es.wasabi.refactor.rtv.model.TeamsDto
import app.result2.Result2
import retrofit2.HttpException

class RtvTeamDataSource(
    private val rtvApi: RtvEndPoint,
) : IRtvTeamDataSource {

    override suspend fun getFavoritesTeams(url: String): Result2<TeamsDto> {
        return try {
            val response = rtvApi.getFavoritesTeams(url)
            // A successful status with a null body still becomes Failure, carrying an
            // HttpException built from that response.
            if (response.isSuccessful && response.body() != null)
                Result2.Success(response.body()!!)
            else
                Result2.Failure(HttpException(response))
        } catch (ex: Exception) {
            Result2.Failure(ex)
        }
    }

    override suspend fun getRelatedContentTeam(url: String): Result2<RelatedDto> {
        return try {
            val response = rtvApi.getRelatedContentTeam(url)

            if (response.isSuccessful && response.body() != null)
                Result2.Success(response.body()!!)
            else
                Result2.Failure(HttpException(response))
        } catch (ex: Exception) {
            Result2.Failure(ex)
        }
    }
}
