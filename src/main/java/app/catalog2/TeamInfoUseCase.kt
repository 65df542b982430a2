/*
 * Suspend use case that fetches a team's info by forwarding the required team id to
 * SportsApi.getInfoTeam and returning its result as is.
 */
package app.catalog2

import app.api2.SportsApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import sports.wam.Team

/**
 * Use Case para obtener información de un team
 */
class TeamInfoUseCase(
    private val repository: SportsApi
) : SuspendUseCase<Team, TeamInfoUseCase.Params> {

    data class Params(
        val teamId: String
    )

    override suspend fun run(params: Params): Result2<Team> {
        return repository.getInfoTeam(params.teamId)
    }
}
