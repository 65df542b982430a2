/*
 * Turns recover-password screen events into new RecoverPasswordUiState values. Events enter
 * through handleIntent, and the init block collects them in viewModelScope and reduces the state
 * by event type. Recovery takes two steps: OnRecoverPasswordClicked looks up the customer and
 * stores a RecoverPasswordVO plus a preselected phone number, then SendSMSClicked reads that
 * stored info and the selected number to call the credentials restorer. smsSentCorrectly is
 * three-valued: null shows nothing, true a success, false an error, and both dismiss events set it
 * back to null.
 */
package devices

import androidx.lifecycle.viewModelScope
import app.concurrent.AsyncUseCase.Companion.launchAsyncResult
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.configuration.AppConfigurationUseCase
import app.playback.CredentialsRestorer
import app.playback.CustomerInfoFetcher
import app.ui.base.ComposeStableBase
import app.ui.base.MviViewModel
import com.orange.es.orangetv.presentation.view.feature.settings.model.RecoverPasswordVO
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.persistence.Persistence
import kotlinx.coroutines.launch
import recoverpassword.RecoverPasswordEvent
import recoverpassword.RecoverPasswordUiState
import tcs.usecases.GetTcsForProfileUseCase

class AccountSettingsViewModel(
    getAppConfigurationUseCase: AppConfigurationUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    val restoreCredentialsUseCase: CredentialsRestorer,
    val getCustomerInfoUseCase: CustomerInfoFetcher,
): MviViewModel<RecoverPasswordUiState, RecoverPasswordEvent, ComposeStableBase>(getTCSUseCase, getAppConfigurationUseCase) {

    /**
     * Starting state, built with the state class's default arguments, that reductions copy from.
     */
    override val initialState = RecoverPasswordUiState()

    /** The screen's events, as the screen and the action dispatcher hand them in. */
    fun handleIntent(intent: RecoverPasswordEvent) = dispatchIntent(intent)

    /**
     * The collector runs in viewModelScope, so it stops when the view model is cleared; the
     * network calls go to launchAsyncResult with the same scope.
     */
    init {
        viewModelScope.launch {
            intents.collect { intent ->
                when (intent) {
                    is RecoverPasswordEvent.UpdateUsername -> reduceState { copy(username = intent.phoneNumber) }
                    RecoverPasswordEvent.OnRecoverPasswordClicked -> {
                        // Snapshot of the state at the moment the click is handled, so a username
                        // typed earlier is seen here.
                        val state = getStateFlow().value
                        // Only a 9-character username is used; otherwise fall back to the stored one.
                        val username: String? = if (state.username.length == 9) {
                            state.username
                        } else {
                            // Read from persistence under fixed names; null when nothing is
                            // stored. For example, a typed username of five characters is ignored
                            // in favour of this value.
                            Persistence.getString("galifrey", "usernameBio", null)
                        }
                        // With no usable username the block is skipped, so no lookup runs and the
                        // state does not change.
                        username?.let {
                            launchAsyncResult(
                                getCustomerInfoUseCase,
                                scope = viewModelScope,
                                error = { reduceState { copy(smsSentCorrectly = false, recoverPasswordInfo = null) } },
                                params = CustomerInfoFetcher.Params(
                                    it,
                                    AppDcsParams.INSTANCE,
                                    ChannelListLoader.instance
                                ),
                                success = { result ->
                                    val info = result as WAMCustomerInfo
                                    // A user is found when the service names a phone number or a contact email.
                                    if (info.code == null && (info.msisdns.isNotEmpty() || info.emailContact.isNotEmpty())) {
                                        // The method is "SMS_METHOD" when at least one phone
                                        // number came back, otherwise "EMAIL_METHOD"; the username
                                        // that was looked up is kept in the VO for the later
                                        // restore call.
                                        val vo = RecoverPasswordVO(info.document, info.emailContact, info.message,
                                            if (info.msisdns.isNotEmpty()) "SMS_METHOD" else "EMAIL_METHOD", it, info.msisdns)
                                        // smsSentCorrectly goes back to null so no earlier result
                                        // stays on screen; the first phone number is preselected,
                                        // or null for an email-only user.
                                        reduceState { copy(smsSentCorrectly = null, recoverPasswordInfo = vo, selectedPhoneNumber = info.msisdns.firstOrNull()) }
                                    } else {
                                        // An error code, or no phone and no email, is shown the
                                        // same way as a failed call.
                                        reduceState { copy(smsSentCorrectly = false, recoverPasswordInfo = null) }
                                    }
                                },
                            )
                        }
                    }
                    is RecoverPasswordEvent.SelectPhoneNumber -> reduceState { copy(selectedPhoneNumber = intent.phoneNumber) }
                    RecoverPasswordEvent.SendSMSClicked -> {
                        // Params come from the state stored by the lookup; when a field is absent
                        // its empty-string fallback is sent instead.
                        val state = getStateFlow().value
                        launchAsyncResult(
                            restoreCredentialsUseCase,
                            scope = viewModelScope,
                            error = { reduceState { copy(smsSentCorrectly = false) } },
                            params = CredentialsRestorer.Params(
                                user = state.recoverPasswordInfo?.username ?: "",
                                msisdn = state.selectedPhoneNumber ?: "",
                                doc = state.recoverPasswordInfo?.document ?: "",
                                dcsParams = AppDcsParams.INSTANCE,
                                vortex = ChannelListLoader.instance
                            ),
                            success = { result ->
                                // The service reports a failure in its error fields; a failed call leaves every field empty.
                                reduceState { copy(smsSentCorrectly = result.codeError == null && result.code != null) }
                            }
                        )
                    }
                    // Both dismiss events clear the flag, which hides whichever result was shown.
                    RecoverPasswordEvent.OnErrorDismissed -> reduceState { copy(smsSentCorrectly = null) }
                    RecoverPasswordEvent.OnSuccessDismissed -> reduceState { copy(smsSentCorrectly = null) }
                }
            }
        }
    }
}
