/*
 * Logs in to Compass with the given profile and updates the profile through the wrapped
 * UpdateProfileUseCase only when that login reports SUCCESS_WITH_PROFILE, returning the update's
 * result as is. A login failure is passed on with its own error and details. Any other login
 * status becomes an UNDEFINED failure, and the profile is left untouched.
 */
package app.profile3

import app.analytics.wam.LoginCompassWithProfileUseCase
import app.async.UseCase
import app.error.ErrorInfo
import app.result.Outcome
import app.result2.Result2
import app.status.LoginStatus
import com.orange.es.wasabi.dcs.DCSParams

class LoginAndUpdateProfileUseCase(
    private val updateProfileBusinessLogic: app.profile.usecase.UpdateProfileUseCase,
    private val loginCompassWithProfileBusinessLogic: LoginCompassWithProfileUseCase
) : UseCase<LoginAndUpdateProfileUseCase.Params, Outcome>() {
    data class Params(
        val dcsParams: DCSParams,
        val profileId: Int?,
        val name: String? = null,
        val image: String? = null,
        val type: String? = null,
        val audio: String? = null,
        val subtitles: String? = null,
        val parentalLevel: String? = null,
        val purchaseControl: String? = null,
        val autoPlay: String? = null,
        val blockedChannels: String? = null,
        val epgAlerts: String? = null,
        val myTeam: String? = null,
        val autoPreview: String? = null,
    )

    override suspend fun perform(params: Params): Result2<Outcome> {
        /**
         * The login runs with persistProfile false and no vortex, and takes the model external id
         * from the DCS params.
         */
        return when (val result = loginCompassWithProfileBusinessLogic.run(
            LoginCompassWithProfileUseCase.Params(
                profileId = params.profileId,
                vortex = null,
                persistProfile = false,
                modelExternalId = params.dcsParams.modelExternalId
            )
        )) {
            is Result2.Success -> {
                // The profile is only updated once the login has succeeded with a profile
                if (result.value != LoginStatus.SUCCESS_WITH_PROFILE) {
                    return Result2.Failure(null, ErrorInfo.UNDEFINED)
                }
                // A null profileId is sent as id 0. epgAlerts becomes true only for "true" in any
                // letter case, false for any other text, and stays null when absent.
                updateProfileBusinessLogic.run(
                    app.profile.usecase.UpdateProfileUseCase.Params(
                        id = params.profileId ?: 0,
                        name = params.name,
                        imageName = params.image,
                        type = params.type,
                        audio = params.audio,
                        subtitles = params.subtitles,
                        epgAlerts = params.epgAlerts?.toBoolean(),
                        myTeam = params.myTeam
                    )
                )
            }
            is Result2.Failure -> {
                // Copies the login failure's error and details into the returned failure.
                Result2.Failure(result.error, result.details)
            }
        }
    }

}
