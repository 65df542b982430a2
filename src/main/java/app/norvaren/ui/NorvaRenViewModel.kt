/*
 * Drives a PIN setup screen, where entering a PIN or its confirmation updates state and a create
 * click runs UpdateNorvaRenUseCase. One coroutine started in init takes PinIntent intents from the
 * base class's intents stream and handles them one at a time, in arrival order. All changes go
 * through reduceState on PinConfigUiState. A successful create later sends PinCreated through
 * DelayedActionLambda.
 */
package app.norvaren.ui

import analytics3.TrackingScreen
import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.concurrent.AsyncUseCase
import app.pin.PinState
import app.configuration.AppConfigurationUseCase
import app.pin.PinConfigUiState
import app.pin.ProfileIntent
import app.result2.Result2
import app.playback.LogAnalyticsEventUseCase
import app.playback.UpdateNorvaRenUseCase
import app.ui.base.MviViewModel
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

/**
 * Only createNorvaRen is kept as a field, for the create click. The remaining use cases go to the
 * base class or are used once in init.
 */
class NorvaRenViewModel(
    private val createNorvaRen: UpdateNorvaRenUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : MviViewModel<PinConfigUiState, ProfileIntent, PinState>(getTCSUseCase, getAppConfigurationUseCase) {

    /**
     * The default PinConfigUiState, with no PIN, no error and no loading.
     */
    override val initialState = PinConfigUiState()

    init {
        // Logs the parental PIN settings screen view once for each view model instance, in
        // viewModelScope.
        UseCase.executeDefault(
            sendLogEventAnalyticsUseCase,
            viewModelScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_PIN_PARENTAL)
        )

        // Runs for the view model's lifetime. Intents that are not PinIntent are dropped by the
        // filter.
        viewModelScope.launch {
            intents.filterIsInstance<ProfileIntent.PinIntent>()
                .flatMapConcat { intent ->
                    when (intent) {
                        // Only the create-pin click is debounced
                        is ProfileIntent.PinIntent.OnCreatePinClicked -> flowOf(intent).debounce(
                            300L
                        )
                        else -> flowOf(intent)
                    }
                }
                .collect { intent ->
                    when (intent) {
                        is ProfileIntent.PinIntent.OnCreatePinClicked -> {
                            // Loading is set before the use case starts and is cleared in its
                            // success callback.
                            reduceState { (this as PinConfigUiState).copy(isLoading = true) }
                            // A snapshot taken at click time, so PIN edits that arrive later do
                            // not change this request or the choice of error.
                            val configState = getStateFlow().value
                            val params = UpdateNorvaRenUseCase.Params(
                                pin = configState.pin,
                                confirmationPin = configState.confirmPin,
                                isPingChanged = WasABI.wamConfig.pinChanged
                            )

                            // The callback picks the error from the result. With a Failure where
                            // pin is 1234 and confirmPin is 1243, it gives the match key. With a
                            // Failure where both are 1234, it gives the security key. Any other
                            // result clears the error and schedules PinCreated. Keys are turned
                            // into text by WasABI.getWordingString.
                            AsyncUseCase.launchAsyncResult(
                                createNorvaRen,
                                viewModelScope,
                                params = params,
                                success = { result ->
                                    // A refused PIN says why: the confirmation does not match, or
                                    // the PIN is not secure enough.
                                    val error = if (result !is Result2.Failure<*>) null
                                        else if (configState.pin != configState.confirmPin) "pin.config.error.actual.match"
                                        else "pin.config.error.security"
                                    reduceState { (this as PinConfigUiState).copy(isLoading = false, errorMessage = error?.let { WasABI.getWordingString(it) }) }
                                    // A new PIN is announced to the screen after a short pause.
                                    if (error == null) viewModelScope.launch { DelayedActionLambda(this@NorvaRenViewModel)(this) }
                                }
                            )
                        }
                        is ProfileIntent.PinIntent.OnPinEntered -> reduceState { (this as PinConfigUiState).copy(pin = intent.pin, errorMessage = null) }
                        is ProfileIntent.PinIntent.OnConfirmPinEntered -> reduceState { (this as PinConfigUiState).copy(confirmPin = intent.pin, errorMessage = null) }
                    }
                }
        }
    }
}
