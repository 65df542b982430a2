/*
 * Turns StatsEndPoint responses into Result2 values: each method calls the matching endpoint and
 * returns Success only for a successful status with a non-null body. Other statuses and thrown
 * exceptions become Failure. The three methods share one shape and hold no state beyond the
 * injected API.
 */
package com.orange.es.wasabi.refactor.statistics.datasource

import com.orange.es.wasabi.refactor.statistics.api.StatsEndPoint
import com.orange.es.wasabi.refactor.statistics.model.InfoTeamDto
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto
import app.result2.Result2
import retrofit2.HttpException

class MsStatsDataSource(private val statsApi: StatsEndPoint) : IMsStatsDataSource {
    override suspend fun getInfoMatch(url: String) : Result2<MatchInfoDto> {
        return try {
            val response = statsApi.getInfoMatch(url)
            val body = response.body()
            // Both checks are needed, because a successful status such as 204 can come with a null
            // body, and that case must not become Success.
            if (response.raw().isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                // HttpException wraps the response, so the caller can still reach its status code
                // and error body.
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            // Network and conversion errors thrown by the call end up here as Failure, so this
            // method returns them instead of throwing.
            Result2.Failure(e)
        }

    }

    override suspend fun getNextMatches(teamId: String): Result2<NextMatchesDto> {
        return try {
            val response = statsApi.getNextMatches(teamId)
            val body = response.body()
            if (response.raw().isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getInfoTeam(teamId: String): Result2<InfoTeamDto> {
        return try {
            val response = statsApi.getInfoTeam(teamId)
            val body = response.body()
            if (response.raw().isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
