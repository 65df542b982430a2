/*
 * Implements the team calls by forwarding each url to rtvTeamDataSource and returning its Result2
 * unchanged; getFavoriteTeams maps onto the delegate's getFavoritesTeams. No state is kept, so the
 * two calls are independent.
 */
package com.orange.es.wasabi.refactor.data.remote.teams

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvTeamDataSource
import com.orange.es.wasabi.refactor.rtv.model.RelatedDto
import com.orange.es.wasabi.refactor.rtv.model.TeamsDto

class TeamRemoteDataSource(
    private val rtvTeamDataSource: IRtvTeamDataSource,
) : ITeamsRemoteDataSource {
    override suspend fun getFavoriteTeams(url: String): Result2<TeamsDto> {
        return rtvTeamDataSource.getFavoritesTeams(url)
    }

    override suspend fun getRelatedContentTeam(url: String): Result2<RelatedDto> {

       return rtvTeamDataSource.getRelatedContentTeam(url)
    }
}
