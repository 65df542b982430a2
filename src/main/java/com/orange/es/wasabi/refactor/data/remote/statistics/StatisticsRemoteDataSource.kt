/*
 * Implements the statistics lookups by passing each argument unchanged to the matching method of
 * msStatsDataSource and returning its Result2 as is. It keeps no state and adds no error handling
 * of its own, so every failure comes from the delegate and the three calls do not depend on each
 * other or on call order.
 */
package com.orange.es.wasabi.refactor.data.remote.statistics

import app.result2.Result2
import com.orange.es.wasabi.refactor.statistics.datasource.IMsStatsDataSource
import com.orange.es.wasabi.refactor.statistics.model.InfoTeamDto
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto

class StatisticsRemoteDataSource(
    private val msStatsDataSource: IMsStatsDataSource
) : IStatisticsRemoteDataSource {
    override suspend fun getNextMatches(teamId: String): Result2<NextMatchesDto> {
        return msStatsDataSource.getNextMatches(teamId)
    }

    override suspend fun getInfoMatch(url: String): Result2<MatchInfoDto> {
        return msStatsDataSource.getInfoMatch(url)
    }

    override suspend fun getInfoTeam(teamId: String): Result2<InfoTeamDto> {
        return msStatsDataSource.getInfoTeam(teamId)
    }

}
