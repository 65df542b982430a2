/*
 * Builds an element request from the user's subscriptions, playback definitions, selected profile,
 * favourite team and household eligibility, then hands it to a subclass to send. perform first
 * loads household info, reusing a per-instance cached copy after the first successful load, and
 * then gathers the other inputs in buildElementRequest. Failures from the tv pack, definition and
 * profile lookups end the call early as a failed result. Missing team or household data only
 * leaves the matching request fields null.
 */
package app.elements

import app.cache.tcs.GetCachedTcsAction
import app.catalog2.TeamInfoUseCase
import app.model3.CachedValue
import app.model3.WamEligibilityHouseholdInfo
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.result2.into
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.GetPlaybackResolution
import app.playback.SubscribedServiceNames
import app.subscription.SubscribedTvPacksUseCase
import app.wam.WamElementsInfo
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import app.async.UseCase

/**
 * Subclasses supply only sendElementRequest and the concrete result type R; assembling the request
 * is shared here.
 */
abstract class ElementRequestUseCase<
        Params : ElementRequestUseCase.ElementParams,
        R>(
    private val getSubscribedServices: SubscribedServiceNames,
    private val getSubscribedTvPacks: SubscribedTvPacksUseCase,
    private val getPlaybackResolution: GetPlaybackResolution,
    private val getClientDataHouseHoldInfoBusinessLogic: HouseholdDataUseCase,
    private val wamConfig: WAMConfig,
    private val getInfoTeam: TeamInfoUseCase,
    private val householdInfoBusinessLogic: HouseholdSubscriptionsUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase)
    : UseCase<Params, R>() {

    interface ElementParams {
        val elementsInfo: WamElementsInfo
    }

    /**
     * Holds the last household info that loaded and cast successfully. It is never cleared, so
     * later calls on the same instance skip the household fetch.
     */
    private var cachedSelection: WamEligibilityHouseholdInfo? = null

    override suspend fun perform(param: Params): Result2<R> {
        val clientHouseholdInfo = loadCachedSelection()
        return buildElementRequest(param, clientHouseholdInfo)
    }

    private suspend fun fetchTeamInfo(): sports.wam.Team? {
        // singleOrNull yields null when there are zero or several "myTeam" properties, so no team
        // lookup runs in either case.
        val myTeamId = WasABI.getUserProfile().model.profileProperties
            .filter { it.name.equals("myTeam") }
            .singleOrNull()
            ?.value
        // Any non-success from the team lookup becomes null rather than a failure.
        return myTeamId?.let{ (getInfoTeam.run(TeamInfoUseCase.Params(myTeamId)) as? Result2.Success)?.value }
    }

    private suspend fun loadCachedSelection(): WamEligibilityHouseholdInfo?{
        // A null from the cached action counts as logged out, and the household cache is left
        // untouched.
        val isLoggedIn = getCachedTCSBusinessLogic.execute(Unit) != null
        if(!isLoggedIn){ // no need to retrieve the selection if there is no user.
            return null
        }

        var selection: WamEligibilityHouseholdInfo? = null
        // reuse the household info already loaded, otherwise fetch it and remember it
        val household = cachedSelection?.let{Result2.Success<CachedValue>(it)}?: getClientDataHouseHoldInfoBusinessLogic.run(HouseholdDataUseCase.Params())
        if (household is Result2.Success) {
            // If the value is not a WamEligibilityHouseholdInfo, both this and the cache stay
            // null, so the next call fetches again.
            selection = household.value as? WamEligibilityHouseholdInfo
            cachedSelection = household.value as? WamEligibilityHouseholdInfo
        }
        return selection
    }

    private suspend fun buildElementRequest(param: Params, clientHouseholdInfo: WamEligibilityHouseholdInfo?): Result2<R> {
        val serviceNames = getSubscribedServices.fetch()
        // A non-success here is cast to Failure and returned converted to Result2<R>, which skips
        // the remaining lookups and the send. The next two lines behave the same way.
        val tvPacks = getSubscribedTvPacks.run(Unit).let { if (it is Result2.Success) it.value else return (it as Result2.Failure).into() }
        val definitions = getPlaybackResolution.run(Unit).let { if (it is Result2.Success) it.value else return (it as Result2.Failure).into() }
        val selectedProfile = getSelectedProfileBusinessLogic.run(Unit).let { if (it is Result2.Success) it.value else return (it as Result2.Failure).into() }
        // Lists are comma joined, so definitions ["HD","SD"] become "HD,SD". A non-numeric team id
        // becomes null, and a null profile gives the string "null" for its id. Household
        // subscriptions are read with shouldRequestFromRemote set to false, and an unsuccessful
        // read gives an empty string.
        val request = ElementRequest(
            param.elementsInfo.homeId.value.orEmpty(),
            WasABI.dcsInstance.modelExternalId,
            definitions.joinToString(separator = ","),
            serviceNames.joinToString(separator = ","),
            tvPacks.tvPacks.joinToString(separator = ",") { it.externalId },
            wamConfig.bouquet_Eid,
            fetchTeamInfo()?.id?.value?.toIntOrNull(),
            clientHouseholdInfo?.allAvailableServices,
            clientHouseholdInfo?.availableTvpacks,
            (clientHouseholdInfo as? WamEligibilityHouseholdInfo)?.availableSp,
            param.elementsInfo.rowId.value,
            ((householdInfoBusinessLogic.run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)) as? Result2.Success)?.value?.servicePlanExternalIds() ?: emptyList()).joinToString(separator = ","),
            selectedProfile?.type,
            selectedProfile?.id.toString(),
            null
        )
        return sendElementRequest(request, param)
    }

    /**
     * Receives the fully built request together with the caller's original params and produces the
     * final result.
     */
    protected abstract suspend fun sendElementRequest(request: ElementRequest, param: Params) : Result2<R>



}
