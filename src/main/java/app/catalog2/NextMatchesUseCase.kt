/*
 * Wraps SportsApi.getNextMatches as a suspend use case: the optional team id goes through as is,
 * and the repository's result comes back unchanged.
 */
package app.catalog2

import app.api2.SportsApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import sports.wam.NextMatch

class NextMatchesUseCase(
    private val repository: SportsApi
) : SuspendUseCase<List<NextMatch>, NextMatchesUseCase.Params> {

    data class Params(
        val teamId: String? = null,
    )

    override suspend fun run(params: Params): Result2<List<NextMatch>> {
        return repository.getNextMatches(params.teamId)
    }
}
