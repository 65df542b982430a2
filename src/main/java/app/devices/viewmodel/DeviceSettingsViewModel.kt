/*
 * Runs the device settings screen: each intent passes a repeat filter and is then handled in
 * order, changing the screen state or starting an asynchronous request. The terminal list loads
 * once at creation and again whenever LoadDevices arrives or a removal succeeds. A removal's
 * result goes to RequestStatusHandler, which may reset the mode and reloads the list. A successful
 * registration starts the logout and cache release, and the Registered event is sent once the
 * logout succeeds.
 */
package app.devices.viewmodel

import androidx.lifecycle.viewModelScope
import analytics3.TrackingScreen
import app.cache.release.ReleaseCachesUseCase
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase.Companion.launchAsyncResult
import app.configuration.AppConfigurationUseCase
import app.device.DeviceIntent
import app.device.DevicesEvent
import app.device.DevicesMode
import app.device.DevicesUiState
import app.playback.LogAnalyticsEventUseCase
import app.playback.LogoutAndClearAction
import app.playback.RegisterTerminalUseCase
import app.playback.TerminalListLogic
import app.playback.UnregisterTerminalUseCase
import app.ui.base.MviViewModel
import devices.StateReducer
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import android.os.SystemClock
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

/**
 * View model class for device settings
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeviceSettingsViewModel(
    val registerTerminalUseCase: RegisterTerminalUseCase,
    private val logoutUseCase: LogoutAndClearAction,
    private val unregisterTerminalUseCase: UnregisterTerminalUseCase,
    private val releaseCacheUseCase: ReleaseCachesUseCase,
    private val getTerminalListUseCase: TerminalListLogic,
    sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase
) :
    MviViewModel<DevicesUiState, DeviceIntent, DevicesEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    override val initialState = DevicesUiState()

    /** The screen's state, as the devices screens read it. */
    val uiState get() = getStateFlow()

    /** The screen's intents, as the devices screens send them. */
    fun onIntent(intent: DeviceIntent) = dispatchIntent(intent)

    /**
     * The last remove or register that passed the filter, and when it passed in elapsedRealtime
     * milliseconds; only isRepeatedRequest reads or writes these.
     */
    private var lastRequest: DeviceIntent? = null
    private var lastRequestAt = 0L

    /**
     * The window counts from the last accepted request, not the last dropped one: the same intent
     * at 1000, 1200 and 1350 ms passes, is dropped (200 < 300), then passes (350 ≥ 300). A
     * different intent in between replaces lastRequest, so A, B, A all pass.
     */
    private fun isRepeatedRequest(intent: DeviceIntent): Boolean {
        // elapsedRealtime is monotonic, so changing the wall clock cannot widen or shrink the
        // window.
        val now = SystemClock.elapsedRealtime()
        if (lastRequest == intent && now - lastRequestAt < 300L) return true
        lastRequest = intent
        lastRequestAt = now
        return false
    }

    init {
        // Logs the settings-device screen once for each view model created.
        sendLogEventAnalyticsUseCase.executeDefault(
            viewModelScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_DEVICE)
        )
        viewModelScope.launch {
            // Each intent maps to a flow of at most one element, and flatMapConcat drains one
            // before the next, so the collect block sees intents in the order they were sent.
            intents.flatMapConcat {
                // The same remove or register repeated within 300 ms is dropped;
                // flatMapConcat still handles every other intent in order.
                if ((it is DeviceIntent.RemoveDevice || it is DeviceIntent.RegisterDevice) && isRepeatedRequest(it)) emptyFlow()
                else flowOf(it)
            }.collect { intent ->
                when (intent) {
                    is DeviceIntent.LoadDevices -> {
                        loadTerminals()
                    }

                    is DeviceIntent.RemoveDevice -> {
                        // A null device sends an empty serial number. The handler reloads the list
                        // on success and, unless isSettings is set, switches the mode to REGISTER;
                        // on failure it sets an ErrorVO as the content source.
                        launchAsyncResult(
                            unregisterTerminalUseCase,
                            scope = viewModelScope,
                            params = intent.device?.serialNumber.orEmpty(),
                            success = RequestStatusHandler(
                                this@DeviceSettingsViewModel, clearSelection = intent.isSettings
                            )
                        )
                    }

                    is DeviceIntent.RegisterDevice -> {
                        // Loading is shown and any old error cleared before the request starts.
                        // The name is trimmed so surrounding spaces are not sent.
                        reduceState { copy(isLoading = true, errorMessage = null) }
                        launchAsyncResult(
                            registerTerminalUseCase,
                            scope = viewModelScope,
                            params = RegisterTerminalUseCase.RegisterTerminalParams(
                                params = AppDcsParams.INSTANCE,
                                name = intent.name.trim(),
                                isMobileDevice = intent.isCast
                            ),
                            success = ::handleRegistrationResult
                        )
                    }

                    is DeviceIntent.ChangeMode -> {
                        reduceState {
                            copy(mode = intent.mode)
                        }
                    }

                    is DeviceIntent.UpdateDeviceName -> {
                        reduceState {
                            copy(
                                errorMessage = null,
                                terminalName = intent.name,
                            )
                        }
                    }
                }
            }
        }
        // Runs after the collector starts, so the first list is requested without a LoadDevices
        // intent.
        loadTerminals()
    }

    private fun handleRegistrationResult(response: WasABIResponse<*, *>) {
        if (response.requestStatus == WAMTerminalStatusCode.STATUS_SUCCESS) {
            // On success, logout and cache release run and the screen hears of the registration once
            // the logout is done (a login that follows must not be logged out); no state is reduced
            // here, so the screen stays loading.
            launchAsyncResult(logoutUseCase, scope = viewModelScope, params = LogoutAndClearAction.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance),
                success = { sendEvent(DevicesEvent.Registered) })
            // The cache release is started right away and does not wait for the logout.
            releaseCacheUseCase.executeDefault(viewModelScope, true)
        } else {
            // A failed registration ends the loading state and shows the response message, which
            // is null if the response has no basicResponse.
            reduceState {
                copy(
                    isLoading = false,
                    errorMessage = response.basicResponse?.message
                )
            }
        }
    }

    /**
     * Get all registered terminals
     */
    fun loadTerminals() {
        // The error callback clears this flag. On success, handleTerminalListUpdated clears it for
        // every status.
        reduceState { copy(isLoading = true) }
        launchAsyncResult(
            getTerminalListUseCase,
            scope = viewModelScope,
            error = { reduceState { copy(isLoading = false) } },
            params = AppDcsParams.INSTANCE,
            success = ::handleTerminalListUpdated
        )
    }

    /**
     * handle the terminal list response and update the devices
     */
    private fun handleTerminalListUpdated(response: WasABIResponse<*, *>) {
        // The reducer is applied only when the model is a terminal list. Any other response keeps
        // the devices already held, so it does not empty the list.
        val items = if (response.model is WAMTerminalList) (StateReducer(2, Unit, response)(getStateFlow().value) as DevicesUiState).devices
            else getStateFlow().value.devices
        // Both branches write the devices and stop loading. Only a success clears the error; any
        // other status shows the response message alongside the list.
        when (response.requestStatus) {
            WAMTerminalStatusCode.STATUS_SUCCESS -> reduceState {
                copy(
                    devices = items,
                    errorMessage = null,
                    isLoading = false
                )
            }

            else -> reduceState {
                copy(devices = items, errorMessage = response.basicResponse?.message, isLoading = false)
            }
        }
    }
}
