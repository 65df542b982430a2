package app.norvaren.ui

import analytics3.TrackingScreen
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.text.contextmenu.internal.d
import androidx.compose.foundation.text.contextmenu.internal.e_2
import androidx.compose.material3.j4_2
import androidx.lifecycle.viewModelScope
import app.app.async.sendLogEventUseCase
import app.app.concurrent.launchAsyncResult
import app.configuration.AppConfigurationUseCase
import app.pin.PinConfigUiState
import app.pin.ProfileIntent
import app.playback.LogAnalyticsEventUseCase
import app.playback.UpdateNorvaRenUseCase
import app.ui.base.MviViewModel
import app.ui.base.UiState
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

internal class NorvaRenViewModel(
    private val createNorvaRen: UpdateNorvaRenUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : MviViewModel(getTCSUseCase, getAppConfigurationUseCase) {

    override fun initialState(): UiState = PinConfigUiState()

    init {
        // The screen view is logged once, when the view model is created, and not again on
        // recomposition.
        sendLogEventAnalyticsUseCase.sendLogEventUseCase(
            viewModelScope,
            LogAnalyticsEventUseCase.Params(TrackingScreen.SETTINGS_PIN_PARENTAL)
        )

        // Intents other than PinIntent are filtered out, so this loop only handles PIN entry,
        // confirmation and creation.
        viewModelScope.launch {
            intents.filterIsInstance<ProfileIntent.PinIntent>()
                .flatMapConcat { intent ->
                    when (intent) {
                        // Only the create-pin click is debounced
                        is ProfileIntent.PinIntent.CreatePinClicked -> flowOf(intent).debounce(
                            300L
                        )
                        else -> flowOf(intent)
                    }
                }
                .collect { intent ->
                    when (intent) {
                        is ProfileIntent.PinIntent.CreatePinClicked -> {
                            reduceState(j4_2(2))
                            // The cast assumes the state is still the PinConfigUiState set up by
                            // initialState; any other UiState type would throw here.
                            val configState = stateFlow.value as PinConfigUiState
                            // The PIN and confirmation are read after reduceState, so they come
                            // from the state at the moment the click is handled.
                            val params = UpdateNorvaRenUseCase.PinParams(
                                configState.pin,
                                configState.confirmPin,
                                WasABI.wamConfig.pinChanged
                            )

                            createNorvaRen.launchAsyncResult(
                                viewModelScope = viewModelScope,
                                params = params,
                                onResult = r1_2(this@NorvaRenViewModel, 7)
                            )
                        }
                        is ProfileIntent.PinIntent.PinEntered -> reduceState(d(intent, 8))
                        is ProfileIntent.PinIntent.ConfirmPinEntered -> reduceState(e_2(intent, 7))
                    }
                }
        }
    }
}
