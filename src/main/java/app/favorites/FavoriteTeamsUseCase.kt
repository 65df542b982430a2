/*
 * Fetches the my-team page through WasABI, takes the value of its first attachment whose name
 * contains "favoriteTeams", and passes it to the repository, whose result is returned unchanged;
 * run ignores its Unit argument.
 */
package app.favorites

import app.api2.TeamApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.rtv.model.RMGetPage
import wam.league.WamLeague

/** Loads the favourite teams named in the "favoriteTeams" attachment of the my-team page. */
class FavoriteTeamsUseCase(val repository: TeamApi) : SuspendUseCase<List<WamLeague>, Unit> {

    override suspend fun run(params: Unit): Result2<List<WamLeague>> = loadFavoriteTeams()

    suspend fun loadFavoriteTeams(): Result2<List<WamLeague>> {
        // Throws ClassCastException if the page model is of another type.
        val page = WasABI.getPage("PAGE_MYTEAM").model as RMGetPage
        val favoriteTeamsIds = page.page.attachments
            .firstOrNull { it.name?.contains("favoriteTeams") == true }?.value.orEmpty()

        return repository.getFavoriteTeams(favoriteTeamsIds)
    }
}
