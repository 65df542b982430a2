/*
 * Runs the login use case with empty parameters and returns its login status, so callers pass
 * nothing.
 */
package app.login

import app.analytics.wam.LoginCompassUseCase
import app.async.UseCase
import app.status.LoginStatus

class LoginCompass(private val loginCompassBusinessLogic: LoginCompassUseCase) :
  UseCase<Unit, LoginStatus>() {
  override suspend fun perform(params: Unit) = loginCompassBusinessLogic.run(LoginCompassUseCase.EmptyLoginParams())
}
