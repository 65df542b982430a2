package app.login.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import androidx.navigation3.scene.SinglePaneSceneStrategy

import app.actions.RecoverPasswordSMSScreen
import app.login.ui.LoginScreen
import app.login3.LoginAction
import app.norvaren.state.UiStateBase
import app.norvaren.ui.NorvaRenViewModel
import app.pin.PinState
import app.ui.components.observeAsEvents
import org.koin.androidx.compose.koinViewModel
import app.pinconfig.PinConfigScreen
import app.recommendations.RecommendationsRoute
import recoverpassword.RecoverPasswordEvent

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
    val backStack = rememberNavBackStack(if (startSettings) AppRoute.SettingsRoute.INSTANCE else AppRoute.HomeRoute.INSTANCE)

    // Decorator order matters: scene setup first, then saved state, then the ViewModel store, so
    // each entry keeps its own saved state and ViewModels until it leaves the stack.
    NavDisplay(
        backStack = backStack,
        modifier = Modifier.fillMaxSize(),
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator()
        ),
        sceneStrategies = listOf(SinglePaneSceneStrategy()),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        popTransitionSpec = { fadeIn() togetherWith fadeOut() },
        entryProvider = entryProvider {
            entry<AppRoute.HomeRoute> {
                // The handler is remembered against its three captures so it is rebuilt only when
                // one of them changes, and LoginScreen does not get a new lambda on every
                // recomposition.
                LoginScreen(
                    navigateIntent = remember(backStack, onLoginSuccess, onShowNRS) {
                        { event -> event.dispatch(backStack, onLoginSuccess, onShowNRS) }
                    }
                )
            }
            // Going back removes the top entry. removeLastOrNull leaves an empty stack unchanged
            // instead of throwing.
            entry<AppRoute.PlayerRoute> {
                RecoverScreen(
                    onBack = remember(backStack) { { backStack.removeLastOrNull() } },
                    // The recover screen hands on its empty state to go on to the SMS step.
                    navigateIntent = remember(backStack) { { currentStep -> if (currentStep == UiStateBase.EmptyState.EMPTY) backStack.add(AppRoute.ProfileRoute.INSTANCE) } },
                )
            }
            // This entry's event handler captures nothing, so it is remembered with no keys. Its
            // pop goes through the event, not through backStack.
            entry<AppRoute.ProfileRoute> {
                RecoverPasswordSMSScreen(
                    onBack = remember(backStack) { { backStack.removeLastOrNull() } },
                    // Dismissing the success message (the SMS was sent) goes back as well.
                    navigateIntent = remember(backStack) { { event -> if (event == RecoverPasswordEvent.OnSuccessDismissed) backStack.removeLastOrNull() } }
                )
            }
            entry<AppRoute.SettingsRoute> {
                val pinViewModel: NorvaRenViewModel = koinViewModel()
                // The PIN step ends once the new PIN is stored (the view model's PinCreated; a
                // refused PIN stays here with its error); the recommendations consent follows.
                pinViewModel.events.observeAsEvents { if (it is PinState.PinCreated) backStack.add(AppRoute.DetailRoute.INSTANCE) }
                PinConfigScreen(pinViewModel, navigateIntent = {})
            }
            // Any event from this screen ends the flow through onLoginSuccess and never changes
            // the back stack.
            entry<AppRoute.DetailRoute> {
                RecommendationsRoute.RecommendationsScreen(
                    null, remember(onLoginSuccess) { { _: Any? -> onLoginSuccess() } }, currentComposer, 0
                )
            }
        }
    )
}

/**
 * The login form's navigation actions: the recover and PIN screens are pushed, Home ends the flow,
 * Profiles opens the recommendations consent (the only profile step of this flow) and ShowNRS goes
 * to the host. Form actions are the view model's and are ignored here.
 */
private fun LoginAction.dispatch(backStack: MutableList<NavKey>, onLoginSuccess: () -> Unit, onShowNRS: (EligibilityVO) -> Unit) {
    if (this is LoginAction.NavigationAction) {
        when (this) {
            LoginAction.NavigationAction.Recover -> backStack.add(AppRoute.PlayerRoute.INSTANCE)
            LoginAction.NavigationAction.Home -> onLoginSuccess()
            LoginAction.NavigationAction.Profiles -> backStack.add(AppRoute.DetailRoute.INSTANCE)
            LoginAction.NavigationAction.PinConfig -> backStack.add(AppRoute.SettingsRoute.INSTANCE)
            is LoginAction.NavigationAction.ShowNRS -> onShowNRS(nrs)
        }
    }
}
