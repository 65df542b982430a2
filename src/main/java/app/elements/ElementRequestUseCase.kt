package app.elements

import app.cache.tcs.GetCachedTcsAction
import app.catalog2.TeamInfoUseCase
import app.model3.HouseholdInfo
import app.model3.WamEligibilityHouseholdInfo
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.GetPlaybackResolution
import app.subscription.SubscribedServiceNamesUseCase
import app.subscription.SubscribedTvPacksUseCase
import app.wam.WamElementsInfo
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import app.async.UseCase

/**
 * Subclasses supply only the transport in sendElementRequest. Building the request from the user's
 * state is shared here.
 */
abstract class ElementRequestUseCase<
        Params : ElementRequestUseCase.ElementParams,
        R>(
    private val getSubscribedServices: SubscribedServiceNamesUseCase,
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
        val elementSource: WamElementsInfo
    }

    private var cachedSelection: WamEligibilityHouseholdInfo? = null

    override suspend fun perform(param: Params): Result2<R> {
        val clientHouseholdInfo = loadCachedSelection()
        return buildElementRequest(param, clientHouseholdInfo)
    }

    private suspend fun fetchTeamInfo(): sports.wam.Team? {
        // This is null when there is no "myTeam" property or when there is more than one, since
        // singleOrNull gives null for both.
        val myTeamId = WasABI.getUserProfile().model.profileProperties
            .filter { it.name.equals("myTeam") }
            .singleOrNull()
            ?.value
        return myTeamId?.let{getInfoTeam.execute(myTeamId).run{ this.getOrNull() }}
    }

    private suspend fun loadCachedSelection(): WamEligibilityHouseholdInfo?{
        // A missing cached value counts as logged out, so the household lookup is skipped and null
        // is returned.
        val isLoggedIn = getCachedTCSBusinessLogic.execute(Unit)?.isLoggedIn ?: false
        if(!isLoggedIn){ // no need to retrieve the selection if there is no user.
            return null
        }

        var selection: WamEligibilityHouseholdInfo? = null
        // reuse the household info already loaded, otherwise fetch it and remember it
        (cachedSelection?.let{Result2.Success<HouseholdInfo>(it)}?: getClientDataHouseHoldInfoBusinessLogic.execute(HouseholdDataUseCase.HouseholdDataParams(0))).map {
            // A successful result that is not a WamEligibilityHouseholdInfo yields null here and
            // is not cached either.
            selection = it as? WamEligibilityHouseholdInfo
            cachedSelection = it as? WamEligibilityHouseholdInfo
        }
        return selection
    }

    private suspend fun buildElementRequest(param: Params, clientHouseholdInfo: HouseholdInfo?): Result2<R> {
        // The first failing lookup ends the request, and its failure is returned cast to
        // Result2<R>. The lookups after it are not run.
        val serviceNames = getSubscribedServices.execute(Unit).getOrElse{return it.cast()}
        val tvPacks = getSubscribedTvPacks.execute(Unit).getOrElse{return it.cast()}
        val definitions = getPlaybackResolution.execute(Unit).getOrElse{return it.cast()}
        val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit).getOrElse{return it.cast()}
        // Lists are sent as comma-joined strings, for example tvPacks with ids a and b become
        // "a,b". A null selected profile sends the string "null" as its id.
        val request = ElementRequest(
            param.elementSource.homeId.value,
            WasABI.dcsInstance.modelExternalId,
            definitions.joinToString(separator = ","),
            serviceNames.joinToString(separator = ","),
            tvPacks.tvPacks.joinToString(separator = ",") { it.id },
            wamConfig.bouquet_Eid,
            fetchTeamInfo()?.teamId?.value?.toIntOrNull(),
            clientHouseholdInfo?.allAvailableServices,
            clientHouseholdInfo?.availableTvpacks,
            (clientHouseholdInfo as? WamEligibilityHouseholdInfo)?.availableSp,
            param.elementSource.rowId.value,
            (householdInfoBusinessLogic.execute(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(filteredByOffer = false))?.servicePlanExternalIds ?: emptyList()).joinToString(separator = ","),
            selectedProfile?.type,
            selectedProfile?.id.toString(),
            getCachedTCSBusinessLogic.execute(Unit)?.inputDimension
        )
        return sendElementRequest(request, param)
    }

    protected abstract suspend fun sendElementRequest(request: ElementRequest, param: Params) : Result2<R>



}
