/*
 * Declares remote calls for favourite teams and a team's related content, each addressed by a url
 * and returning a Result2.
 */
package com.orange.es.wasabi.refactor.data.remote.teams

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.RelatedDto
import com.orange.es.wasabi.refactor.rtv.model.TeamsDto

interface ITeamsRemoteDataSource {
    suspend fun getFavoriteTeams(url: String): Result2<TeamsDto>
    suspend fun getRelatedContentTeam(url: String): Result2<RelatedDto>
}
