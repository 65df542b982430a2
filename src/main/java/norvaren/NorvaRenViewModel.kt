package norvaren

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.async.launchAsyncWithResult
import app.configuration.AppConfigurationUseCase
import app.playback.UserInfoProvider
import app.state.PinAction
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
) : MviViewModel(
    getTCSUseCase = getTCSUseCase,
    getAppConfigurationUseCase = getAppConfigurationUseCase
) {
    override fun createInitialState() = PinUiState()
    init {
        viewModelScope.launch {
            // Intents are collected only after initialization finishes, so none are handled before
            // the base state is ready.
            awaitInitialization()

            viewModelScope.launch {
                intents.collect { intent ->
                    when (intent) {
                        is PinAction.CheckPin -> {
                            val pinEntered = intent.pin
                            // isPinValid is reset to null so the screen shows loading and no
                            // earlier result while the lookup runs.
                            reduceState { copy(isLoading = true, isPinValid = null) }

                            getUserInfoPinUseCase.launchAsyncWithResult(onResult = { userInfo ->
                                val validPin = userInfo?.norvaRen == pinEntered
                                reduceState {
                                    copy(
                                        isLoading = false,
                                        isPinValid = validPin,
                                        error = if (!validPin) "login.pin.invalid.title" else null
                                    )
                                }
                                // Reset the result after a short pause
                                viewModelScope.launch {
                                    // After 5000 ms both result and error go back to null; a new
                                    // check within that time still gets cleared by this older
                                    // timer.
                                    delay(5000L)
                                    reduceState { copy(isPinValid = null, error = null) }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

}
