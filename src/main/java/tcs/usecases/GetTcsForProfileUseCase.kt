/*
 * Builds the TcsContext for the current user and asks the TCS repository for the matching
 * UserProfile. Anonymous contexts get profileType "noProfile" and skip all lookups. For other
 * users, it loads household service plan IDs and the selected profile and copies them into the
 * context. Lookup failures become empty or default values, so the fetch still runs.
 */
package tcs.usecases

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.dto.TcsContext
import app.dto.UserProfile
import app.household.SubscriptionInfo
import app.profile2.WamProfileList
import app.result2.Result2
import app.profile.usecase.GetSelectedProfileUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.util.HTTPUtil

class GetTcsForProfileUseCase constructor(
    private val tcsLogic: GetCachedTcsAction,
    private val householdLogic: HouseholdSubscriptionsUseCase,
    private val profileLogic: GetSelectedProfileUseCase,
) : UseCase<GetTcsForProfileUseCase.Params, UserProfile>() {

    /**
     * A Failure and a null list both yield an empty list, leaving the context with no service
     * plans.
     */
    private suspend fun fetchSubscriptions(): List<SubscriptionInfo> =
        when (val resultHousehold = householdLogic.repository.getHouseHoldSubscriptions(
            false)) {
            is Result2.Success ->
                resultHousehold.value.servicePlanSubscriptionInfoList ?: listOf()

            is Result2.Failure -> listOf()
        }

    private suspend fun fetchProfile(): WamProfileList.WamProfile? =
        when (val resultProfile = profileLogic.repository.getProfileSelected()) {
            is Result2.Success -> resultProfile.value
            is Result2.Failure -> null
        }

    override suspend fun perform(params: Params): Result2<UserProfile> {
        val inContext = params.tcsContext
        // Exact, case-sensitive match against the string "ANONYMOUS".
        val isAnonymous = inContext.externalId == "ANONYMOUS"
        val targetContext = when {
            isAnonymous -> inContext.copy(
                profileType = "noProfile",
            )

            else -> {
                // Null IDs are dropped and duplicates removed, e.g. ["A", null, "A", "B"] becomes
                // ["A", "B"].
                val spIds = fetchSubscriptions()
                    .mapNotNull { it.externalId.value }
                    .distinct()
                val profile = fetchProfile()
                // With no selected profile, type falls back to "noProfile" and createdBy stays
                // null.
                val profileType = profile?.type ?: "noProfile"
                val createdBy = profile?.createdBy

                inContext.copy(
                    servicePlanList = spIds,
                    profileType = profileType,
                    createdBy = createdBy
                )
            }
        }
        val forceGet = params.forceUpdate

        // Cookies are cleared only when the context is anonymous and forceUpdate is true, and this
        // happens before getTCS is called.
        when {
            (targetContext.externalId == "ANONYMOUS") && forceGet -> HTTPUtil.removeAllCookies()
        }
        return tcsLogic.tcsRepository.getTCS(targetContext, forceGet)
    }

    data class Params(
        val tcsContext: TcsContext,
        val forceUpdate: Boolean,
    )
}
