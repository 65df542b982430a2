/*
 * Maps remote team responses into league and related-content models, passing failures through with
 * their error and details.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.wasabi.refactor.data.remote.teams.ITeamsRemoteDataSource
import app.metrics.PlatformImage
import wam.league.WamLeague
import wam.league.WamLeagueTeam
import wam.league.WamTeamRelatedContent
import wam.league.WamTeamSelection
import app.api2.TeamApi
import app.result2.Result2

class TeamRepository(
    private val remote: ITeamsRemoteDataSource,
) : TeamApi {
    override suspend fun getFavoriteTeams(url: String): Result2<List<WamLeague>> {
        // Each country becomes one WamLeague; a country whose teams list is null keeps null rather
        // than an empty list, and each team's crest becomes a PlatformImage with a null second
        // argument.
        return when(val result = remote.getFavoriteTeams(url)) {
            is Result2.Success -> Result2.Success(result.value.countries.map { countries ->
                WamLeague(
                    countries.country,
                    countries.teams?.mapTo(ArrayList()) { team ->
                        WamTeamSelection(WamLeagueTeam(PlatformImage(team.crest, null), team.name, team.teamId))
                    }
                )
            })
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

    /**
     * A response without myTeamRelatedContent gives Success(null), not a Failure; the fields are
     * passed by position, so their order must match the WamTeamRelatedContent constructor.
     */
    override suspend fun getRelatedContentTeam(url: String): Result2<WamTeamRelatedContent?> {
        return when(val result = remote.getRelatedContentTeam(url)){
            is Result2.Success -> Result2.Success(result.value.myTeamRelatedContent?.let { related ->
                WamTeamRelatedContent(
                    related.api,
                    related.categories,
                    related.client,
                    related.imageName,
                    related.maxPrLevel,
                    related.maxResults,
                    related.method,
                    related.orderBy,
                    related.quality,
                    related.searchBy,
                    related.text
                )
            })
            is Result2.Failure -> Result2.Failure(error = result.error, details = result.details)
        }
    }
}
