/*
 * Fetches purpose information from the consent repository, passes the caller's fraudStrictMode
 * flag through, and returns the result as it is.
 */
package app.usecase3

import app.result2.Result2
import app.api2.ConsentApi
import app.consent.model.WamPurposeInfo
import app.usecase2.SuspendUseCase

class GetPurposeInfo(val repository: ConsentApi) : SuspendUseCase<WamPurposeInfo, GetPurposeInfo.ProgramParams> {
    override suspend fun run(input: ProgramParams): Result2<WamPurposeInfo> = repository.getPurposes(input.fraudStrictMode)

    data class ProgramParams(val fraudStrictMode: Boolean)
}
