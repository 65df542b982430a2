/*
 * Declares Retrofit suspend calls for match, upcoming-fixture and team JSON resources, each
 * returning the raw Response so callers can check the status and body themselves.
 */
package com.orange.es.wasabi.refactor.statistics.api

import com.orange.es.wasabi.refactor.statistics.model.InfoTeamDto
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface StatsEndPoint {

    /**
     * The caller supplies the whole relative path, which Retrofit substitutes into the template
     * against the base URL.
     */
    @GET(value = "{url}")
    suspend fun getInfoMatch(@Path("url") url: String): Response<MatchInfoDto>

    /**
     * For example, teamId "12" requests fixtures/12.nextmatches.json.
     */
    @GET(value = "fixtures/{teamId}.nextmatches.json")
    suspend fun getNextMatches(@Path("teamId") teamId: String): Response<NextMatchesDto>

    @GET(value = "myteam/{teamId}.json")
    suspend fun getInfoTeam(@Path("teamId") teamId: String): Response<InfoTeamDto>
}
