/*
 * Passes the household and OTT ids from the params to the repository's NAS blocked data call and
 * returns its result directly.
 */
package app.usecases

import app.async.UseCase
import app.subscription.NasBlockedDataUseCase

class BlockNasUseCase(private val blockNasBusinessLogic: NasBlockedDataUseCase) :
    UseCase<NasBlockedDataUseCase.NasBlockedParams, Unit>() {

    override suspend fun perform(params: NasBlockedDataUseCase.NasBlockedParams) =
        blockNasBusinessLogic.repository.nasBlockedData(params.householdId, params.ottId)
}
