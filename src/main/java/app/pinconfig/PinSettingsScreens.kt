/*
 * Renders the PIN change form and links it to the view model. PinSettingsScreen collects the view
 * model's state and passes it to the stateless content, which sends every user action back as an
 * intent. Entering the first PIN sends OnPinEntered and, once that input reports the PIN valid,
 * moves focus to the confirmation input. The confirmation input sends OnConfirmPinEntered, and the
 * button sends OnCreatePinClicked.
 */
package app.pinconfig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.norvaren.ui.NorvaRenViewModel
import app.ui.components.ObserveAsEvents
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pin.PinConfigUiState
import app.pin.ProfileIntent
import app.ui.components.FeedbackType
import app.ui.components.StatusText
import com.orange.es.wasabi.WasABI
import pin.ui.PinInputLayout
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

/**
 * PIN change inside the settings detail: a created PIN closes it.
 */
@Composable
fun PinSettingsScreen(viewModel: NorvaRenViewModel = koinViewModel(), close: () -> Unit) {
    val state by viewModel.getStateFlow().collectAsStateWithLifecycle()
    // Each event from the view model triggers close, whatever the event holds, because the handler
    // ignores its value.
    ObserveAsEvents(viewModel.events) { close() }
    PinSettingsScreenContent(state) { viewModel.dispatchIntent(it) }
}

/**
 * Holds no state of its own, so what it shows comes only from uiState and what it does goes only
 * through sendIntent.
 */
@Composable
fun PinSettingsScreenContent(
    uiState: PinConfigUiState,
    sendIntent: (ProfileIntent) -> Unit
) {
    // The column is capped at 600 dp wide and 1000 dp tall, so on larger screens the Box keeps it
    // centred.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // SpaceBetween keeps the inputs and messages at the top and the button with its trailing
        // spacer at the bottom.
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .heightIn(max = 1000.dp)
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                GenericText(
                    previewText = "settings.codes.newCode",
                    type = TextStyleType.BODY_MEDIUM,
                    textAlign = TextAlign.Center,
                )

                // Moves focus to the confirmation input once the new PIN is entered
                val focusRequester = remember { FocusRequester() }

                // onPinValid only moves focus. Storing the PIN is left to the view model through
                // OnPinEntered.
                PinInputLayout(
                    checkPin = { sendIntent(ProfileIntent.PinIntent.OnPinEntered(it)) },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onPinValid = { focusRequester.requestFocus() }
                )

                GenericText(
                    previewText = "settings.codes.confirmCode",
                    type = TextStyleType.BODY_MEDIUM,
                    textAlign = TextAlign.Center,
                )

                // This focusRequester attachment is what the first input's onPinValid targets, so
                // requestFocus needs it to stay attached here.
                PinInputLayout(
                    checkPin = { sendIntent(ProfileIntent.PinIntent.OnConfirmPinEntered(it)) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .focusRequester(focusRequester)
                )

                // Error and success messages are checked separately, so both show if the state
                // carries both.
                uiState.errorMessage?.let { error ->
                    StatusText(
                        text = error,
                        type = FeedbackType.ERROR
                    )
                }

                uiState.successMessage?.let { success ->
                    StatusText(
                        text = success,
                        type = FeedbackType.SUCCESS
                    )
                }
            }

            // The button is disabled while isLoading is true, so another OnCreatePinClicked can't
            // be sent until loading ends.
            PrimaryButton(
                text = WasABI.getWordingString("pin.accept.button"),
                isLoading = uiState.isLoading,
                enabled = !uiState.isLoading,
                onClick = remember(sendIntent) {
                    {
                        sendIntent(ProfileIntent.PinIntent.OnCreatePinClicked)
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Keeps 96 dp of space below the button inside the padded column.
            Spacer(modifier = Modifier.height(96.dp))
        }
    }
}
