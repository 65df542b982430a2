package app.login

import app.analytics.wam.LoginCompassWithProfileUseCase
import app.async.UseCase
import app.channels.ChannelListLoader
import app.result2.Result2
import app.status.LoginStatus

class LoginCompassWithProfile(
  private val loginCompassWithProfileBusinessLogic: LoginCompassWithProfileUseCase
) : UseCase<LoginCompassWithProfile.Params, LoginStatus>() {

  /**
   * Always persists the chosen profile (its channels and the stored selection); the caller cannot
   * turn that off through this use case.
   */
  override suspend fun perform(params: Params): Result2<LoginStatus> =
    loginCompassWithProfileBusinessLogic.run(
      LoginCompassWithProfileUseCase.Params(
        profileId = params.profileId,
        vortex = params.vortex,
        persistProfile = true,
        modelExternalId = params.modelExternalId
      )
    )

  /**
   * A null profileId is passed straight through as null.
   */
  data class Params(
    val profileId: Int?,
    val vortex: ChannelListLoader,
    val modelExternalId: String
  )
}
