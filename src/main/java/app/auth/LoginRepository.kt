/*
 * Logs in using credentials stored in Persistence and turns each outcome into a LoginStatus,
 * extending AbstractLoginUseCase. perform reads the stored username and password through
 * getCredentials. It rejects mail-style usernames unless the cached TCS allows them, then hands
 * off to the base login. loadCompassData chooses between a login with the selected profile and a
 * login without one. The two stored entries under "galifrey" are always removed together, so a
 * later read never finds only one of them.
 */
package app.auth

import app.analytics.wam.LoginCompassUseCase
import app.analytics.wam.LoginCompassWithProfileUseCase
import app.cache.tcs.GetCachedTcsAction
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.cookies.RemoveCookiesUseCase
import app.dto.UserProfile
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.status.LoginStatus
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase2.execute
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.persistence.Persistence

class LoginRepository constructor(
    loginRtvBusinessLogic: RemoveCookiesUseCase,
    getCachedTCSBusinessLogic: GetCachedTcsAction,
    getClientDataHouseHoldInfo: HouseholdDataUseCase,
    getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    loginCompass: LoginCompassUseCase,
    wamUserConfig: WamUserConfig,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val loginCompassWithProfileBusinessLogic: LoginCompassWithProfileUseCase
) : AbstractLoginUseCase(loginRtvBusinessLogic,
                         getCachedTCSBusinessLogic,
                         getHouseholdSubscriptionsBusinessLogic,
                         loginCompass,
                         getClientDataHouseHoldInfo,
                         wamUserConfig) {

    data class Params(
        override val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        override val serialId: String
    ) : LoginRequest {
        /**
         * Exposes vortex as the session account, so the ChannelListLoader given in Params serves
         * wherever the login needs a WasAbiSessionManager.
         */
        override val account: WasAbiSessionManager
            get() = vortex
    }

    override fun getCredentials(params: LoginRequest): Credentials? {
        // The stored username is also the key for decrypting the password, and if either entry is
        // missing no Credentials are returned.
        val username = Persistence.getString("galifrey", "colorConfig", null) ?: return null
        val userPassword = Persistence.getEncryptedString(username, "galifrey", "parentalConfig", null) ?: return null
        return Credentials(username, userPassword)
    }

    override suspend fun loadCompassData(vortex: WasAbiSessionManager, serialId: String): Result2<LoginStatus> {
        // With no selected profile, the login runs the base compass path; otherwise the profile's
        // id drives the with-profile use case below.
        val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit)
        if (selectedProfile == null) {
            val loginCompassDataResult = super.loadCompassData(vortex, serialId)
            return when (loginCompassDataResult) {
                is Result2.Success -> {
                    // The base result's value is discarded, so a success on this path always
                    // reports SUCCESS_WITHOUT_PROFILE.
                    Result2.Success(LoginStatus.SUCCESS_WITHOUT_PROFILE)
                }
                is Result2.Failure -> {
                    // A failed compass login without a profile clears both stored credential
                    // entries before passing the error on.
                    Persistence.remove("galifrey", "colorConfig")
                    Persistence.remove("galifrey", "parentalConfig")
                    Result2.Failure(loginCompassDataResult.error)
                }
            }
        }

        // User profile found, login using selected profile id
        val loginCompassWithProfileResult = loginCompassWithProfileBusinessLogic.run(
            LoginCompassWithProfileUseCase.Params(selectedProfile.id, vortex, true, serialId)
        )

        // Re-wraps the with-profile outcome, keeping the status that use case chose on success and
        // only its error on failure.
        return when (loginCompassWithProfileResult) {
            is Result2.Success -> {
                Result2.Success(loginCompassWithProfileResult.value)
            }
            is Result2.Failure -> {
                Result2.Failure(loginCompassWithProfileResult.error)
            }
        }
    }

    override suspend fun perform(params: LoginRequest): Result2<LoginStatus> {
        val userPassword = getCredentials(params)
        // A username containing "@" needs the cached TCS to have loginMailEnabled set to true. If
        // the TCS is missing or the flag is false, both stored entries are cleared and the method
        // returns Success(NOT_AUTHENTICATED) without reaching the base login. For example, a
        // stored "a@b" with no cached TCS gives Success(NOT_AUTHENTICATED), while null credentials
        // skip this check entirely.
        userPassword?.username?.let {
            if (it.contains("@")) {
                if (getCachedTCSBusinessLogic.execute(Unit)?.loginMailEnabled != true) {
                    Persistence.remove("galifrey", "colorConfig")
                    Persistence.remove("galifrey", "parentalConfig")
                    return Result2.Success(LoginStatus.NOT_AUTHENTICATED)
                }
            }
        }

        return when (val loginResult = super.perform(params)) {
            is Result2.Success -> {
                Result2.Success(loginResult.value)
            }
            is Result2.Failure -> {
                // remove the stored credentials
                Persistence.remove("galifrey", "colorConfig")
                Persistence.remove("galifrey", "parentalConfig")

                // Unlike the compass failure above, this failure keeps both the error and the
                // details from the base login.
                Result2.Failure(loginResult.error, loginResult.details)
            }
        }
    }
}
