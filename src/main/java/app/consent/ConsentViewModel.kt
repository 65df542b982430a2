package app.consent

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.asyncUseCase
import app.configuration.AppConfigurationUseCase
import app.playback.RequestSuccessChecker
import app.playback.VortexSendStatusCheck
import app.ui.base.ComposeStableHolder
import app.ui.base.MviViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import recommendations.state.ConsentEvent
import recommendations.state.ConsentEvent.ConsentAction
import recommendations.state.RecommendationsUiState
import tcs.usecases.GetTcsForProfileUseCase

class ConsentViewModel(
    getAppConfigurationUseCase: AppConfigurationUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    private val optInProfileUseCase: RequestSuccessChecker,
    private val optOutProfileUseCase: VortexSendStatusCheck,
) : MviViewModel<RecommendationsUiState, ConsentEvent>(
    getTCSUseCase,
    getAppConfigurationUseCase
) {
    init {
        viewModelScope.launch {
            // Only ConsentAction intents are handled here; other ConsentEvent intents pass through
            // this collector unchanged.
            intents.filterIsInstance<ConsentAction>().collect { intent ->
                when (intent) {
                    is ConsentAction.OptIn -> {
                        // The loading flag is set before the request starts, so the spinner shows
                        // even if the callback arrives quickly; only the opt-in path shows it.
                        reduceState { copy(isLoading = true) }
                        onConsentOptIn()
                    }
                    is ConsentAction.OptOut -> {
                        // Opt-out does not touch isLoading, so no spinner is shown and nothing
                        // needs to be cleared when it finishes.
                        onConsentOptOut()
                    }
                }
            }
        }
    }

    /**
     * The loading flag is cleared before the result event is published, in two separate
     * reductions, so observers see isLoading false first.
     */
    private fun onConsentOptIn() {
        asyncUseCase(
            useCase = optInProfileUseCase,
            params = RequestSuccessChecker.Params(AppDcsParams.instance, ChannelListLoader.instance),
            resultCallback = {
                reduceState { copy(isLoading = false) }
                reduceState { copy(consentEvent = ConsentOptInResult(it)) }
            }
        )
    }

    /**
     * The result is wrapped in ConsentOptOutResult and stored as consentEvent for the UI to react
     * to.
     */
    private fun onConsentOptOut() {
        asyncUseCase(
            useCase = optOutProfileUseCase,
            params = VortexSendStatusCheck.VortexSendParams(AppDcsParams.instance, ChannelListLoader.instance),
            resultCallback = {
                reduceState { copy(consentEvent = ConsentOptOutResult(it)) }
            }
        )
    }

    /**
     * The state starts from RecommendationsUiState(false), which is the value this screen shows
     * before any intent arrives.
     */
    override fun createInitialState(): ComposeStableHolder {
        return RecommendationsUiState(false)
    }
}
