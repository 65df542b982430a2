/*
 * Checks a PIN typed by the user against the norvaRen field of the user info. After
 * awaitInitialization finishes, it collects the intents stream. Each CheckPin intent sets a
 * loading state, fetches the user info asynchronously and reduces the state to the result plus an
 * error text when the PIN does not match. A match also sends PinValid. Five seconds later the
 * result and the error are cleared.
 */
package norvaren

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.configuration.AppConfigurationUseCase
import app.playback.UserInfoProvider
import app.state.PinAction
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMUserInfo
import app.state.PinUiState
import app.ui.base.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

@StabilityInferred(parameters = 0)
class NorvaRenViewModel(
    val getUserInfoPinUseCase: UserInfoProvider,
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase
) : MviViewModel<PinUiState, PinAction, PinCheckEvent>(
    getTCSUseCase,
    getAppConfigurationUseCase
) {
    override val initialState = PinUiState()
    init {
        viewModelScope.launch {
            // No intent is handled until the base class reports it is initialized.
            awaitInitialization()

            viewModelScope.launch {
                intents.collect { intent ->
                    when (intent) {
                        is PinAction.CheckPin -> {
                            val pinEntered = intent.pin
                            // Clears the previous result so the UI shows only the loading state
                            // while the lookup runs.
                            reduceState { copy(isLoading = true, checkResult = null) }

                            // When the user info is null, the stored value counts as null and is
                            // compared with the entered pin as it is.
                            getUserInfoPinUseCase.launchAsyncWithResult(viewModelScope, onResult = { userInfo ->
                                val validPin = (userInfo as WAMUserInfo?)?.norvaRen == pinEntered
                                reduceState {
                                    copy(
                                        isLoading = false,
                                        checkResult = validPin,
                                        errorMessage = if (!validPin) WasABI.getWordingString("login.pin.invalid.title") else null
                                    )
                                }
                                if (validPin) sendEvent(PinCheckEvent.PinValid)
                                // Reset the result after a short pause
                                viewModelScope.launch {
                                    // 5000 ms, so the result and error stay on screen for five
                                    // seconds. isLoading is left unchanged.
                                    delay(5000L)
                                    reduceState { copy(checkResult = null, errorMessage = null) }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

}
