/*
 * Logs in with the stored profile selection: it reads that selection first, then runs the profile
 * login use case with the caller's channel loader and model id.
 */
package app.login

import app.analytics.wam.LoginCompassWithProfileUseCase
import app.async.UseCase
import app.channels.ChannelListLoader
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.usecase2.execute
import app.status.LoginStatus

class LoginCompassWithSelectedProfile(
  private val loginCompassWithProfileBusinessLogic: LoginCompassWithProfileUseCase,
  private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<LoginCompassWithSelectedProfile.Params, LoginStatus>() {

  override suspend fun perform(params: Params): Result2<LoginStatus> {
    // A null result means no profile is stored; that is not treated as an error, and the login
    // runs with a null profile id.
    val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit)
    // Same login as LoginCompassWithProfile, with the profile always persisted, but it comes from
    // the stored selection rather than from the caller.
    return loginCompassWithProfileBusinessLogic.run(
      LoginCompassWithProfileUseCase.Params(
        profileId = selectedProfile?.id,
        vortex = params.vortex,
        persistProfile = true,
        modelExternalId = params.modelExternalId
      )
    )
  }

  /**
   * There is no profile id here because it always comes from the stored selection.
   */
  data class Params(
    val vortex: ChannelListLoader,
    val modelExternalId: String
  )
}
