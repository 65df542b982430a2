package app.startup

import app.result2.Result2
import app.status.LoginStatus

/**
 * Ends the splash chain with the login of the stored session: a successful status (1, 3 and 4 in
 * declaration order, as the login screen maps them) goes on to the start screen, anything else to
 * the login form. The splash chain passes kind 3 and the app language.
 */
internal class LambdaHandler(val kind: Int, val viewModel: SplashViewModel, val language: String) :
    (Result2<LoginStatus>) -> Unit {

    override fun invoke(result: Result2<LoginStatus>) {
        val loggedIn = result is Result2.Success && result.value.ordinal in setOf(1, 3, 4)
        viewModel.onLoginResult(loggedIn)
    }
}
