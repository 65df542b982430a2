/*
 * Loads favourite team groups and flattens every WamTeamSelection item across all groups into one
 * list, in group order. A failure passes its error and details through unchanged.
 */
package app.team

import app.async.UseCase
import app.favorites.FavoriteTeamsUseCase
import app.result2.Result2
import wam.league.WamTeamSelection

class LoadTeamsUseCase constructor(private val teamBusinessLogic: FavoriteTeamsUseCase) :
    UseCase<Unit, List<WamTeamSelection>>() {

    override suspend fun perform(parameter: Unit): Result2<List<WamTeamSelection>> =
        when (val result = teamBusinessLogic.loadFavoriteTeams()) {
            is Result2.Success -> Result2.Success<List<WamTeamSelection>>(ArrayList<WamTeamSelection>().apply {
                result.value.forEach {
                    // A group with null items adds nothing, and items of other types are dropped.
                    addAll(it.items?.filterIsInstance<WamTeamSelection>() ?: emptyList())
                }
            })
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
}
