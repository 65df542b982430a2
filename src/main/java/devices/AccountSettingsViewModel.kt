package devices

import androidx.lifecycle.viewModelScope
import app.async.launchAsyncResult
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.configuration.AppConfigurationUseCase
import app.playback.CredentialsRestorer
import app.playback.CustomerInfoFetcher
import app.result2.Result2
import app.ui.base.MviViewModel
import com.orange.es.wasabi.persistence.Persistence
import kotlinx.coroutines.launch
import recoverpassword.RecoverPasswordEvent
import recoverpassword.RecoverPasswordUiState
import tcs.usecases.GetTcsForProfileUseCase

/**
 * Handles the recover-password flow: look up the customer by username, then restore credentials by
 * SMS to a chosen phone number.
 */
class AccountSettingsViewModel(
    getAppConfigurationUseCase: AppConfigurationUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    val restoreCredentialsUseCase: CredentialsRestorer,
    val getCustomerInfoUseCase: CustomerInfoFetcher,
): MviViewModel<RecoverPasswordEvent, RecoverPasswordUiState>(getTCSUseCase, getAppConfigurationUseCase) {

    override fun createInitialState() = RecoverPasswordUiState()

    init {
        viewModelScope.launch {
            intents.collect { intent ->
                when (intent) {
                    is RecoverPasswordEvent.UpdateUsername -> reduceState { copy(username = intent.username) }
                    RecoverPasswordEvent.RecoverPasswordClicked -> {
                        val state = getStateFlow().value
                        // Only a 9-character username is used; otherwise fall back to the stored one.
                        val username: String? = if (state.username?.length == 9) {
                            state.username
                        } else {
                            Persistence.getString("galifrey", "usernameBio", null)
                        }
                        username?.let {
                            getCustomerInfoUseCase.launchAsyncResult(
                                viewModelScope = viewModelScope,
                                params = CustomerInfoFetcher.CustomerInfoParams(
                                    AppDcsParams.instance,
                                    ChannelListLoader.instance,
                                    it
                                ),
                                callback = { result ->
                                    when (result) {
                                        is Result2.Success -> reduceState { copy(showError = false, recoverPasswordInfo = result.value) }
                                        is Result2.Failure -> reduceState { copy(showError = true, recoverPasswordInfo = null) }
                                    }
                                },
                            )
                        }
                    }
                    is RecoverPasswordEvent.SelectPhoneNumber -> reduceState { copy(selectedPhoneNumber = intent.phoneNumber) }
                    RecoverPasswordEvent.SendSmsClicked -> {
                        val state = getStateFlow().value
                        // Reads the state at click time; missing customer info or phone number are
                        // sent as empty strings rather than blocking the request.
                        restoreCredentialsUseCase.launchAsyncResult(
                            viewModelScope = viewModelScope,
                            params = CredentialsRestorer.RestoreParams(
                                username = state.recoverPasswordInfo?.username ?: "",
                                selectedNumber = state.selectedPhoneNumber ?: "",
                                document = state.recoverPasswordInfo?.document ?: "",
                                appConfigParams = AppDcsParams.instance,
                                appDcsParams = ChannelListLoader.instance
                            ),
                            callback = { result ->
                                when (result) {
                                    is Result2.Success -> reduceState { copy(showError = false, showSuccessfulMessage = true) }
                                    is Result2.Failure -> reduceState { copy(showError = true, showSuccessfulMessage = false) }
                                }
                            }
                        )
                    }
                    // Dismissing only lowers its own flag and leaves the loaded customer info
                    // intact for a retry.
                    RecoverPasswordEvent.ErrorDismissed -> reduceState { copy(showError = false) }
                    RecoverPasswordEvent.SuccessDismissed -> reduceState { copy(showSuccessfulMessage = false) }
                }
            }
        }
    }
}
