/*
 * Declares remote statistics lookups; match info is addressed by a url, while next matches and
 * team info are addressed by a team id.
 */
package com.orange.es.wasabi.refactor.data.remote.statistics

import app.result2.Result2
import com.orange.es.wasabi.refactor.statistics.model.InfoTeamDto
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto

interface IStatisticsRemoteDataSource {
    suspend fun getNextMatches(teamId : String): Result2<NextMatchesDto>
    suspend fun getInfoMatch(url : String): Result2<MatchInfoDto>
    suspend fun getInfoTeam(teamId : String): Result2<InfoTeamDto>
}
