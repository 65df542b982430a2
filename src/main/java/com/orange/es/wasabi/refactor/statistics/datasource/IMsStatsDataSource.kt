/*
 * Defines the statistics fetches as Result2 values, so callers get success or failure instead of a
 * raw HTTP response.
 */
package com.orange.es.wasabi.refactor.statistics.datasource

import com.orange.es.wasabi.refactor.statistics.model.InfoTeamDto
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto
import app.result2.Result2

/**
 * MsStatsDataSource is the implementation bound to this in statsModule.
 */
interface IMsStatsDataSource {
    suspend fun getInfoMatch(url: String): Result2<MatchInfoDto>
    suspend fun getNextMatches(teamId: String): Result2<NextMatchesDto>
    suspend fun getInfoTeam(teamId: String): Result2<InfoTeamDto>
}
