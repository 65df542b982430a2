/*
 * Declares two suspending, URL-driven reads, favorite teams and content related to a team, each
 * wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.RelatedDto
import com.orange.es.wasabi.refactor.rtv.model.TeamsDto

interface IRtvTeamDataSource {

    suspend fun getFavoritesTeams(url: String): Result2<TeamsDto>

    suspend fun getRelatedContentTeam(url: String): Result2<RelatedDto>
}
