/*
 * Builds the NRS screen request by enriching the caller's TcsContext with household and profile
 * data, then asks TcsActionHandler.getNRS for the result. Household subscriptions are loaded
 * first, then the selected profile; both go into a copy of the context, which is sent with the
 * eligibility id.
 */
package app.feature

import app.actions2.TcsActionHandler
import app.async.UseCase
import app.dto.TcsContext
import app.dto.WamFlagSmithNrs
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams
import app.usecase2.execute

class NrsUseCase(
    private val getNrsScreen: TcsActionHandler,
    private val householdInfoBusinessLogic: HouseholdSubscriptionsUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<NrsUseCase.Params, WamFlagSmithNrs>() {

    data class Params(
        val eligibilityId: String,
        val tcsContext: TcsContext
    )

    override suspend fun perform(params: Params): Result2<WamFlagSmithNrs> {
        /**
         * A null result from execute becomes an empty plan list through orEmpty, so the request
         * still goes ahead.
         */
        val householdData = householdInfoBusinessLogic.execute(HouseholdSubscriptionsParams(false))
        val serviceIdPlans =
            householdData?.servicePlanExternalIds().orEmpty()
        val selectedProfile = getSelectedProfile()

        /**
         * copy keeps every other field of the caller's context; with no selected profile,
         * profileType and createdBy become null.
         */
        val contextModified = params.tcsContext.copy(
            servicePlanList = serviceIdPlans,
            profileType = selectedProfile?.type,
            createdBy = selectedProfile?.createdBy
        )

        return getNrsScreen.getNRS(params.eligibilityId, contextModified)
    }

    /**
     * Maps a failed profile lookup to null so that a missing profile never stops the NRS request.
     */
    private suspend fun getSelectedProfile(): WamProfileList.WamProfile? {
        return when (val result = getSelectedProfileBusinessLogic.run(Unit)) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
    }
}
