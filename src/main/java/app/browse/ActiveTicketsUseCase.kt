/*
 * Fetches active content for the TVOD filter with the NOT_EXPIRED state through the repository of
 * the injected MetadataUseCase. The caller decides whether the request goes to the remote source.
 */
package app.browse

import app.async.UseCase
import app.catalog.usecase.MetadataUseCase
import app.result2.Result2
import activecontent.ActiveContentResult

class ActiveTicketsUseCase(
    private val getTVODActiveTicketsBusinessLogic: MetadataUseCase
) : UseCase<ActiveTicketsUseCase.Params, ActiveContentResult>() {
    override suspend fun perform(params: Params): Result2<ActiveContentResult> =
        getTVODActiveTicketsBusinessLogic.repository.getActiveContent(
            "TVOD", // est_filter
            "NOT_EXPIRED",
            null,
            null,
            null,
            params.shouldRequestFromRemote,
        )

    /**
     * The flag defaults to true, so callers that pass no argument request from remote.
     */
    data class Params(val shouldRequestFromRemote: Boolean = true)
}
