/*
 * Runs the shared login flow of AbstractLoginUseCase with the credentials taken from the form
 * request, then stores them when asked to. getCredentials and perform both cast the request to
 * Params. The base flow therefore gets the username and password from the same object whose
 * remember flag later decides the storing.
 */
package app.auth

import app.analytics.wam.LoginCompassUseCase
import app.cache.tcs.GetCachedTcsAction
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.cookies.RemoveCookiesUseCase
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.status.LoginStatus
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.persistence.Persistence

/**
 * The login of the form: the credentials come with the request. With remember on they are stored
 * where LoginRepository reads them back at the next start (the password encrypted with the
 * username).
 */
class LoginUseCase(
    loginRtvBusinessLogic: RemoveCookiesUseCase,
    getCachedTCSBusinessLogic: GetCachedTcsAction,
    getClientDataHouseHoldInfo: HouseholdDataUseCase,
    getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    loginCompass: LoginCompassUseCase,
    wamUserConfig: WamUserConfig
) : AbstractLoginUseCase(loginRtvBusinessLogic,
                         getCachedTCSBusinessLogic,
                         getHouseholdSubscriptionsBusinessLogic,
                         loginCompass,
                         getClientDataHouseHoldInfo,
                         wamUserConfig) {

    data class Params(
        override val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        override val serialId: String,
        val username: String,
        val password: String,
        val remember: Boolean
    ) : LoginRequest {
        /**
         * The session account that the base flow works with is the same object passed as vortex.
         */
        override val account: WasAbiSessionManager
            get() = vortex
    }

    override fun getCredentials(request: LoginRequest): Credentials? {
        // Any LoginRequest that is not Params makes this cast throw ClassCastException.
        val params = request as Params
        return Credentials(params.username, params.password)
    }

    override suspend fun perform(request: LoginRequest): Result2<LoginStatus> {
        // The base flow runs first. If it throws, nothing below runs and nothing is stored.
        val result = super.perform(request)
        val params = request as Params
        // Only a login that went through is remembered.
        if (params.remember && result is Result2.Success && result.value.ordinal in setOf(1, 3, 4)) {
            Persistence.putString("galifrey", "colorConfig", params.username)
            Persistence.putEncryptedString(params.username, "galifrey", "parentalConfig", params.password)
        }
        return result
    }
}
