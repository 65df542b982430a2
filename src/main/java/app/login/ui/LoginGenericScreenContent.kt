/*
 * Supplies the login form's content for the generic screen, wiring LoginScreenContent to a single
 * action router. Navigation actions go to the host's navigate callback. A forgot-credentials
 * request becomes a Recover navigation there as well. Every other action is dispatched to the view
 * model held by the class.
 */
package app.login.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.login3.LoginAction
import app.login3.LoginUiState
import app.startup2.StartupViewModel

class LoginGenericScreenContent(
    private val viewModel: StartupViewModel,
    private val onNavigate: (LoginAction) -> Unit
) {

    @Composable
    fun Content(
        vm: StartupViewModel,
        state: LoginUiState,
        isLoading: Boolean,
        paddingValues: PaddingValues
    ) {
        // Because the router is remembered with the view model and the navigation callback as
        // keys, it keeps its identity across recompositions until either of them changes.
        LoginScreenContent(
            state,
            isLoading,
            paddingValues,
            remember(viewModel, onNavigate) {
                // Navigation goes to the host; "forgot credentials" opens the recovery; the rest
                // is the form's, for the view model.
                { action: LoginAction ->
                    when (action) {
                        is LoginAction.NavigationAction -> onNavigate(action)
                        LoginAction.ForgotCredentialsAction -> onNavigate(LoginAction.NavigationAction.Recover)
                        else -> viewModel.dispatchIntent(action)
                    }
                }
            }
        )
    }
}
