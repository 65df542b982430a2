package app.login.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSavedStateNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import androidx.navigation3.ui.SinglePaneSceneStrategy
import androidx.navigation3.ui.rememberSceneSetupNavEntryDecorator

import app.actions.RecoverPasswordSmsScreen
import app.login.ui.LoginScreen
import app.pinconfig.PinConfigScreen
import app.recommendations.RecommendationsScreen

import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO

import recover.ui.RecoverScreen

/**
 * Navigation composable for the login flow, built on Jetpack Compose and Navigation3.
 *
 * Sets up the login back stack, defines the screens reachable from it and handles
 * the navigation events between them.
 *
 * @param onLoginSuccess Callback to trigger when the user successfully logs in
 * @param onShowNRS Callback to show the NRS screen with the provided eligibility info
 * @param startSettings Whether the back stack starts at [AppRoute.SettingsRoute] instead of [AppRoute.HomeRoute]
 */
@Composable
fun LoginNavigation(
    onLoginSuccess: () -> Unit,
    onShowNRS: (EligibilityVO) -> Unit,
    startSettings: Boolean
) {

    // The back stack starts with exactly one route: SettingsRoute when startSettings is true,
    // otherwise HomeRoute. It is remembered and restored across recomposition and saved state.
    val backStack = rememberNavBackStack(if (startSettings) AppRoute.SettingsRoute else AppRoute.HomeRoute)

    // Decorator order matters: scene setup first, then saved state, then the ViewModel store, so
    // each entry keeps its own saved state and ViewModels until it leaves the stack.
    NavDisplay(
        backStack = backStack,
        modifier = Modifier.fillMaxSize(),
        entryDecorators = listOf(
            rememberSceneSetupNavEntryDecorator(),
            rememberSavedStateNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator()
        ),
        sceneStrategy = SinglePaneSceneStrategy(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        popTransitionSpec = { fadeIn() togetherWith fadeOut() },
        entryProvider = entryProvider {
            entry<AppRoute.HomeRoute> {
                // The handler is remembered against its three captures so it is rebuilt only when
                // one of them changes, and LoginScreen does not get a new lambda on every
                // recomposition.
                LoginScreen(
                    onDispatchEvent = remember(backStack, onLoginSuccess, onShowNRS) {
                        { event -> event.dispatch(backStack, onLoginSuccess, onShowNRS) }
                    }
                )
            }
            // Going back removes the top entry. removeLastOrNull leaves an empty stack unchanged
            // instead of throwing.
            entry<AppRoute.PlayerRoute> {
                RecoverScreen(
                    onDispatchEvent = remember(backStack) { { backStack.removeLastOrNull() } },
                    onShowChildRecover = remember(backStack) { { currentStep -> backStack.add(AppRoute.ProfileRoute(currentStep)) } },
                )
            }
            // This entry's event handler captures nothing, so it is remembered with no keys. Its
            // pop goes through the event, not through backStack.
            entry<AppRoute.ProfileRoute> {
                RecoverPasswordSmsScreen(
                    returnResult = remember(backStack) { { backStack.removeLastOrNull() } },
                    onDispatchEvent = remember { { event -> if (event.isBack()) event.pop() } }
                )
            }
            // Only events whose isPop is set leave this screen. Every other event is ignored.
            entry<AppRoute.SettingsRoute> {
                PinConfigScreen(
                    onDispatchEvent = remember(backStack) { { event -> if (event.isPop) backStack.removeLastOrNull() } }
                )
            }
            // Any event from this screen ends the flow through onLoginSuccess and never changes
            // the back stack.
            entry<AppRoute.DetailRoute> {
                RecommendationsScreen(
                    onDispatchEvent = remember(onLoginSuccess) { { onLoginSuccess() } }
                )
            }
        }
    )
}
