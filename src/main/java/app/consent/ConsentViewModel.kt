/*
 * Turns the consent screen's activate and deactivate actions into opt-in or opt-out use case
 * calls, each of which ends in a navigate-home event. Actions arrive on the intents flow, and a
 * collector started in init picks out ConsentAction values. Opt-in also raises the loading flag
 * first. Each call is started through launchAsyncResult in viewModelScope. State changes go
 * through reduceState and one-off effects through sendEvent.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase.Companion.launchAsyncResult
import app.configuration.AppConfigurationUseCase
import app.playback.RequestSuccessChecker
import app.playback.VortexSendStatusCheck
import app.ui.base.MviViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import recommendations.state.ConsentEvent
import recommendations.state.ConsentEvent.ConsentAction
import recommendations.state.RecommendationsUiState
import recommendations.state.UiEvent
import tcs.usecases.GetTcsForProfileUseCase

class ConsentViewModel(
    getAppConfigurationUseCase: AppConfigurationUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    private val optInProfileUseCase: RequestSuccessChecker,
    private val optOutProfileUseCase: VortexSendStatusCheck,
) : MviViewModel<RecommendationsUiState, ConsentEvent, UiEvent>(
    getTCSUseCase,
    getAppConfigurationUseCase
) {
    init {
        viewModelScope.launch {
            // Only ConsentAction intents reach this handler; any other ConsentEvent type is
            // dropped by the filter before the when.
            intents.filterIsInstance<ConsentAction>().collect { intent ->
                when (intent) {
                    is ConsentAction.Activate -> {
                        // Loading is raised before the opt-in call starts, so the spinner is on
                        // while it runs; both outcome callbacks of that call lower it again.
                        reduceState { copy(isLoading = true) }
                        onConsentOptIn()
                    }
                    is ConsentAction.Deactivate -> {
                        // Opt-out never touches the loading flag, so the screen shows no spinner
                        // while this call is in flight.
                        onConsentOptOut()
                    }
                }
            }
        }
    }

    /**
     * The loading flag is cleared before the navigation event is sent, so the screen leaves
     * with its spinner off.
     */
    private fun onConsentOptIn() {
        // Only the failure path leaves the user on this screen; it lowers the spinner so the user
        // can retry the action.
        launchAsyncResult(
            optInProfileUseCase,
            scope = viewModelScope,
            error = { reduceState { copy(isLoading = false) } },
            params = RequestSuccessChecker.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance),
            success = {
                reduceState { copy(isLoading = false) }
                sendEvent(UiEvent.NavigateHome.INSTANCE)
            }
        )
    }

    /**
     * Whatever the answer, the consent step ends with the navigation event.
     */
    private fun onConsentOptOut() {
        // Both use cases get the same AppDcsParams and ChannelListLoader instances, each wrapped
        // in its own params type.
        launchAsyncResult(
            optOutProfileUseCase,
            scope = viewModelScope,
            error = { sendEvent(UiEvent.NavigateHome.INSTANCE) },
            params = VortexSendStatusCheck.VortexSendParams(AppDcsParams.INSTANCE, ChannelListLoader.instance),
            success = {
                sendEvent(UiEvent.NavigateHome.INSTANCE)
            }
        )
    }

    /**
     * Starting state is built from a single false argument; later changes are made by calling copy
     * on it inside reduceState.
     */
    override val initialState = RecommendationsUiState(false)
}
