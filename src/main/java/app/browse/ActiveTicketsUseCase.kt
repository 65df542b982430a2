package app.browse

import app.async.UseCase
import app.catalog.usecase.MetadataUseCase
import app.result2.Result2
import tickets.ActiveTickets

/**
 * Reads TVOD tickets from the metadata repository, limited to those not yet expired.
 */
class ActiveTicketsUseCase(
    private val getTVODActiveTicketsBusinessLogic: MetadataUseCase
) : UseCase<ActiveTicketsUseCase.Params, ActiveTickets>() {
    override suspend fun perform(params: Params): Result2 =
        getTVODActiveTicketsBusinessLogic.repository.getActiveContent(
            status = "NOT_EXPIRED",
            shouldRequestFromRemote = params.shouldRequestFromRemote,
        )

    /**
     * Remote fetch is on by default; pass false to allow a locally held result.
     */
    data class Params(val shouldRequestFromRemote: Boolean = true)
}
