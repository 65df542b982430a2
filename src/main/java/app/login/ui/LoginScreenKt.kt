/*
 * Hosts the login screen, taking the view model from Koin by default. It hands GenericScreen the
 * form content and a BiometricEventHandler as its navigation callback. It also passes an
 * action-handled callback that asks the view model to check biometric authentication with the
 * current context.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.login3.LoginAction
import app.startup2.StartupViewModel
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericScreen

@Composable
@Suppress("FunctionName")
fun LoginScreen(
    viewModel: StartupViewModel = koinViewModel(),
    navigateIntent: (LoginAction) -> Unit
) {
    val context = LocalContext.current
    // The host must be a FragmentActivity, which BiometricPrompt needs; any other context makes
    // this cast throw.
    val activity = context as FragmentActivity
    val biometricHandler = remember(viewModel, navigateIntent, activity, context) {
        BiometricEventHandler(navigateIntent, activity, viewModel, context)
    }
    val actionHandler = remember(viewModel, context) {
        { viewModel.dispatchIntent(LoginAction.LoginFormAction.CheckBiometricAuth(context)) }
    }
    GenericScreen(
        viewModel = viewModel,
        content = { state, isLoading, paddingValues ->
            LoginGenericScreenContent(viewModel, navigateIntent).Content(this, state, isLoading, paddingValues)
        },
        canDisplayLandscapeBackground = false,
        onNavigate = biometricHandler,
        onActionHandled = actionHandler
    )
}
