/*
 * Logs a user in and prepares the player configuration for that session. perform gets credentials
 * from a subclass and calls loginRtv, stopping unless the status is one of the two success values.
 * It then takes the cached TCS profile into the DCS params, fetches the WasABI user config, and
 * copies subscription data into the shared wamUserConfig and the global WAM config. Next it loads
 * compass data and checks the household brand. The DCS params must be filled before getUserConfig,
 * and applyUserConfig runs before the eligibility step.
 */
package app.auth

import app.analytics.wam.LoginCompassUseCase
import app.analytics.wam.LoginCompassUseCase.EmptyLoginParams
import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.cookies.RemoveCookiesUseCase
import app.dto.UserProfile
import app.household.HouseholdSubscriptions
import app.household.ServicePlanCategory
import app.model3.WamEligibilityHouseholdInfo
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.status.LoginStatus
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdDataUseCase.Params as HouseholdDataParams
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams
import app.usecase2.execute
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.WasABIResponse

abstract class AbstractLoginUseCase(
    private val loginRtvBusinessLogic: RemoveCookiesUseCase,
    protected val getCachedTCSBusinessLogic: GetCachedTcsAction,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    private val loginCompass: LoginCompassUseCase,
    private val getClientDataHouseHoldInfo: HouseholdDataUseCase,
    private val wamUserConfig: WamUserConfig
) : UseCase<AbstractLoginUseCase.LoginRequest, LoginStatus>() {
    /**
     * A null from getCredentials returns NOT_AUTHENTICATED before any network call. Failures pass
     * their error through unchanged, while login statuses that are not successes come back wrapped
     * in Success.
     */
    override suspend fun perform(request: LoginRequest): Result2<LoginStatus> {
        val credentials = getCredentials(request)
            ?: return Result2.Success(LoginStatus.NOT_AUTHENTICATED)

        val serialId = request.serialId
        // Clears the HTTP cookies before the RTV login request
        val loginStatus = when (val loginResult = loginRtvBusinessLogic.loginRtv(
            userName = credentials.username,
            password = credentials.password,
            serialId = serialId
        )) {
            is Result2.Success -> loginResult.value
            is Result2.Failure -> return Result2.Failure(loginResult.error)
        }
        // For example, any status other than SUCCESS_WITH_TERMINAL or SUCCESS_WITHOUT_TERMINAL is
        // returned as is, and every config and eligibility step is skipped.
        if (loginStatus != LoginStatus.SUCCESS_WITH_TERMINAL && loginStatus != LoginStatus.SUCCESS_WITHOUT_TERMINAL) {
            return Result2.Success(loginStatus)
        }
        // Even after a successful RTV login, a missing cached profile ends the flow as
        // NOT_AUTHENTICATED.
        val tcsAction = getCachedTCSBusinessLogic.execute(Unit)
            ?: return Result2.Success(LoginStatus.NOT_AUTHENTICATED)
        // These writes must happen before getUserConfig, which receives the same params object. A
        // null loginMailEnabled becomes false.
        request.dcsParams.loginMailEnabled = tcsAction.loginMailEnabled ?: false
        request.dcsParams.appWording = tcsAction.appWording

        val userConfigResponse = WasABI.getUserConfig(request.dcsParams)

        applyUserConfig(wamUserConfig)
        when (val compassResult = loadCompassData(
            account = request.account,
            modelExternalId = request.dcsParams.modelExternalId
        )) {
            is Result2.Success -> Unit
            is Result2.Failure -> return Result2.Failure(compassResult.error)
        }
        // A null here means the household data or brand check failed, and it maps to
        // INVALID_USER_APP. The returned response itself is discarded.
        applyEligibility(request, userConfigResponse, tcsAction)
            ?: return Result2.Success(LoginStatus.INVALID_USER_APP)
        return Result2.Success(loginStatus)
    }

    /**
     * The wamUserConfig parameter is the WasABI response and shadows the constructor field, so the
     * field is reached through this.
     */
    private suspend fun applyEligibility(
        request: LoginRequest,
        wamUserConfig: WasABIResponse<*, *>,
        tcsAction: UserProfile?
    ): WasABIResponse<*, *>? {
        // A failed household lookup yields null. A success is cast to WamEligibilityHouseholdInfo.
        val clientDataInfo = getClientDataHouseHoldInfo.run(HouseholdDataParams()).let {
            when (it) {
                is Result2.Success -> it.value
                is Result2.Failure -> return null
            }
        } as WamEligibilityHouseholdInfo
        val clientAppBrand = clientDataInfo.appBrand ?: return null
        // This is a substring test. For example, a providerName of "BrandA,BrandB" passes for
        // appBrand "BrandB".
        if (!request.dcsParams.providerName.contains(clientAppBrand)) {
            return null
        }

        // The injected config is written only after the brand check passes.
        this.wamUserConfig.appBrand = clientAppBrand
        this.wamUserConfig.cmpUserIdAuthDigest = clientDataInfo.cmpUserIdAuthDigest

        val playerConfig = tcsAction?.playerConfig
        val tcsSubtitleDefaultLanguage = playerConfig?.subtitleDefaultLanguage
        val tcsAudioDefaultLanguage = playerConfig?.audioDefaultLanguage
        // Stored preferences are applied only when the response has no error and reports a
        // logged-in user.
        if (!wamUserConfig.hasError) {
            if ((wamUserConfig.model as WAMConfig).isUserLogged) {
                // Defaults are seeded only when no value is stored, so existing user choices
                // survive. The seeded value is null when the profile has no player config.
                if (Persistence.getString("galifrey","languagesSelected") == null) {
                    Persistence.putString("galifrey","languagesSelected", tcsAudioDefaultLanguage)
                }
                if (Persistence.getString("galifrey","subtitlesSelected") == null) {
                    Persistence.putString("galifrey","subtitlesSelected", tcsSubtitleDefaultLanguage)
                }
                // -1 marks "nothing stored"; any other value overrides the default parental level.
                Persistence.getInt("galifrey", "parentalSelected", -1)
                    .let {
                        if (it != -1) {
                            (wamUserConfig.model as WAMConfig).defaultParentalLevel = it
                        }
                    }
                Persistence.getLong("galifrey", "standbySelected", -1L)
                    .let {
                        if (it != -1L) {
                            (wamUserConfig.model as WAMConfig).defaultStandbyValue = it
                        }
                    }
            }
        }
        // The response is returned even when it has an error, so only the household and brand
        // checks can make this null.
        return wamUserConfig
    }

    /**
     * Subscriptions are requested from remote. If the result is null, the offer id stays
     * unchanged, tvPacks becomes empty and servicePlanPackIdList becomes null.
     */
    private suspend fun applyUserConfig(wamUserConfig: WamUserConfig) {
        val serplansRefls = (getHouseholdSubscriptionsBusinessLogic.execute(
            HouseholdSubscriptionsParams(
                shouldRequestFromRemote = true
            )
        ) as HouseholdSubscriptions?)
        val servicePlans = serplansRefls?.servicePlanSubscriptionInfoList
        if (servicePlans != null) {
            // Takes the first plan whose type contains "offer"; later matches are ignored.
            val servicePlanOffer = servicePlans.firstOrNull {
                it.type?.contains("offer") == true
            }
            if (servicePlanOffer != null) {
                wamUserConfig.servicePlanOfferId = servicePlanOffer.externalId.id
            }
        }

        wamUserConfig.tvPacks = serplansRefls?.servicePlanExternalIds() ?: listOf()
        wamUserConfig.servicePlanPackIdList = serplansRefls?.filterByType(ServicePlanCategory.PACK)?.mapNotNull { it.externalId.packId() }
        // These global flags can only be switched off. Each stays true only if it was already true
        // and the matching service id is present. For example, npvr true with no "npvr" id gives
        // false. With null subscriptions, all three become false.
        WasABI.getWamConfig().apply {
            npvr = npvr && serplansRefls?.getAllServiceIds()?.contains("npvr") == true
            stov = stov && serplansRefls?.getAllServiceIds()?.contains("stov") == true
            channelcatchup = channelcatchup && serplansRefls?.getAllServiceIds()?.contains("catchup") == true
        }
    }

    /**
     * The default ignores both arguments and simply runs loginCompass; subclasses may override it.
     */
    open suspend fun loadCompassData(account: WasAbiSessionManager, modelExternalId: String): Result2<LoginStatus> =
        loginCompass.run(EmptyLoginParams())

    /**
     * Returning null ends perform with NOT_AUTHENTICATED.
     */
    abstract fun getCredentials(request: LoginRequest): Credentials?

    interface LoginRequest {
        // perform mutates this object, setting loginMailEnabled and appWording before passing it
        // to WasABI.
        val dcsParams: DCSParams
        val account: WasAbiSessionManager
        val serialId: String
    }

    data class Credentials(
        val username: String,
        val password: String
    )
}
