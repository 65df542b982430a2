/*
 * Exposes TcsApi's getNRS lookup as a use case. getNRS forwards the eligibility id and context
 * unchanged and returns the repository's Result2 as it is, so failures reach the caller without
 * any mapping.
 */
package app.actions2

import app.result2.Result2
import app.api2.TcsApi
import app.dto.TcsContext
import app.dto.WamFlagSmithNrs
import app.usecase2.SuspendUseCase

class TcsActionHandler(
    private val tcsRepository: TcsApi
) : SuspendUseCase<WamFlagSmithNrs, TcsActionHandler.TcsState> {

    data class TcsState(val callSmartState: CallSmartState? = null)

    override suspend fun run(input: TcsState): Result2<WamFlagSmithNrs> { throw NullPointerException() }

    /** The NRS screen of an eligibility, for the given TCS context. */
    suspend fun getNRS(eligibilityId: String, context: TcsContext): Result2<WamFlagSmithNrs> =
        tcsRepository.getNRS(eligibilityId, context)

}
