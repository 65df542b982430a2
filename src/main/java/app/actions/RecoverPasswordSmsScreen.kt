/*
 * Renders the SMS password-recovery screen. It first shows a username field, which is replaced by
 * a choice of masked phone numbers once recovery info arrives, along with a help link and modals
 * for the outcome. RecoverPasswordSMSScreen hosts SmsScreenContent inside GenericScreen and gives
 * it a callback that sends each event first to the scope's handleIntent and then to
 * navigateIntent. SmsScreenContent reads only uiState and emits events, and keeps no state of its
 * own, so every visible change depends on the state that comes back from the handler.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation.ViewUtils
import app.ui.components.FeedbackType
import app.ui.components.StatusModal
import com.orange.es.wasabi.WasABI
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import ui.components.generic.GenericSelectableChip
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType
import ui.components.generic.TransparentTextField
import recoverpassword.RecoverPasswordEvent
import recoverpassword.RecoverPasswordUiState
import androidx.compose.runtime.remember
import devices.AccountSettingsViewModel
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericScreen

/**
 * Which card, chips and modal appear is chosen entirely from uiState.recoverPasswordInfo and
 * uiState.smsSentCorrectly.
 */
@Composable
fun SmsScreenContent(
    uiState: RecoverPasswordUiState,
    enabled: Boolean,
    sendIntent: (RecoverPasswordEvent) -> Unit
) {
    // The context is read here because LocalContext can only be read during composition, not
    // inside the click lambda that starts the browser intent.
    val activity = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // showInputs is true while no recovery info is loaded, so the username step shows first
        // and the phone step fades in as soon as recoverPasswordInfo becomes non-null.
        Crossfade(
            targetState = uiState.recoverPasswordInfo == null,
            label = "RecoverPasswordContentTransition"
        ) { showInputs ->
            Column(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(
                            alpha = 0.1f
                        )
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Description
                GenericText(
                    previewText = if (showInputs) {
                        "login.resetPasswordSMS.description"
                    } else {
                        "settings.password.smsDescription"
                    },
                    type = TextStyleType.BODY_LARGE,
                    color = MaterialTheme.colorScheme.onSecondary
                )

                // Input or Phone number selection
                if (showInputs) {
                    // Every keystroke is sent out as UpdateUsername, and the field shows
                    // uiState.username, so the text only changes once the handler writes it back
                    // into state.
                    TransparentTextField(
                        value = uiState.username,
                        onValueChange = { sendIntent(RecoverPasswordEvent.UpdateUsername(it)) },
                        label = WasABI.getWordingString("login.resetPasswordSMS.phoneField"),
                        modifier = Modifier.fillMaxWidth(),
                        supportingText = ViewUtils.formatWording(
                            "login.resetPasswordSMS.emailInfo",
                            WasABI.getWordingString("settings.appPhone"),
                            WasABI.getWordingString("settings.customer.support")
                        ),
                    )
                } else {
                    // The chips wrap onto new rows when the numbers do not fit on one line.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // If msisdns is null, no chips are drawn, leaving only the description and
                        // the button.
                        uiState.recoverPasswordInfo?.msisdns?.forEach { number ->
                            val obfuscatedNumber = if (number.length <= 4) {
                                // Numbers of four characters or fewer are shown whole, since
                                // keeping two characters at each end would leave nothing to mask.
                                number
                            } else {
                                val firstTwo = number.take(2)
                                val lastNChar = number.takeLast(2)
                                // All but the first and last two characters are masked. For
                                // example, "612345678" (9 chars) becomes "61" + 5 X + "78" =
                                // "61XXXXX78".
                                val middleMask = "X".repeat(number.length - 4)
                                "$firstTwo$middleMask$lastNChar"
                            }
                            // Selection compares the raw number, not the masked label, so two
                            // numbers that mask alike stay distinct, and the click also sends the
                            // raw number.
                            GenericSelectableChip(
                                label = obfuscatedNumber,
                                selected = uiState.selectedPhoneNumber == number,
                                onClick = { sendIntent(RecoverPasswordEvent.SelectPhoneNumber(number)) },
                            )
                        }
                    }
                }

                // Submit button
                PrimaryButton(
                    text = WasABI.getWordingString(
                        if (showInputs) {
                            "login.resetPasswordSMS.submitButton"
                        } else {
                            "settings.password.sendMail"
                        }
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { sendIntent(if (showInputs) RecoverPasswordEvent.OnRecoverPasswordClicked else RecoverPasswordEvent.SendSMSClicked) },
                )
            }
        }

        // The help card appears only during the username step, and it is removed without animation
        // when recovery info loads, unlike the Crossfade card above.
        if (uiState.recoverPasswordInfo == null) {
            Column(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(
                            alpha = 0.1f
                        )
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Builds the help sentence from the explanation text, a space, and then the link
                // text in the primary colour with an underline.
                val redString = buildAnnotatedString {

                    append("${WasABI.getWordingString("pin.config.actual.explanation7")} ")

                    // Marks the link span with the tag "APP" so that the span can be found by that
                    // tag later.
                    pushStringAnnotation(
                        tag = "APP",
                        annotation = "client_app"
                    )
                    pushStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            textDecoration = TextDecoration.Underline,
                        )
                    )
                    append(WasABI.getWordingString("pin.config.actual.clientAppText"))
                    // Pops the style and then the annotation, in reverse order of pushing; without
                    // both pops, any text appended afterwards would also carry the link styling
                    // and tag.
                    pop()
                    pop()

                }

                GenericText(
                    modifier = Modifier.clickable {
                        // Tapping anywhere on the text, not only on the link span, opens the URL
                        // from the wording key with ACTION_VIEW, and the system picks the app that
                        // handles it.
                        val mIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(WasABI.getWordingString("settings.password.url"))
                        )
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the URL.
                        activity.startActivity(mIntent)
                    },
                    annotatedText = redString,
                    type = TextStyleType.BODY_SMALL,
                )

                GenericText(
                    previewText = "pin.config.actual.explanation8",
                    type = TextStyleType.BODY_SMALL,
                )
            }
        }

        // smsSentCorrectly is a nullable Boolean: true shows the success modal, false shows the
        // error modal, and null shows neither.
        if (uiState.smsSentCorrectly == true) {
            // Dismissing sends OnSuccessDismissed, which, like every event from the content,
            // reaches both handleIntent and navigateIntent.
            StatusModal(
                type = FeedbackType.SUCCESS,
                title = WasABI.getWordingString("settings.password.success"),
                body = WasABI.getWordingString("settings.password.success.sms"),
                onDismiss = { sendIntent(RecoverPasswordEvent.OnSuccessDismissed) },
            )
        } else if (uiState.smsSentCorrectly == false) {
            // Dismissing the error clears the outcome, so the user can try again.
            StatusModal(
                type = FeedbackType.ERROR,
                title = "Introduce un usuario válido.",
                buttonText = "Volver",
                onDismiss = { sendIntent(RecoverPasswordEvent.OnErrorDismissed) },
            )
        }
    }
}

/**
 * Binds the account-settings view model, resolved through Koin by default, and wraps the content
 * in GenericScreen under the translated title.
 */
@Composable
fun RecoverPasswordSMSScreen(
    viewModel: AccountSettingsViewModel = koinViewModel(),
    onBack: () -> Unit,
    hideBackButton: Boolean = false,
    navigateIntent: (RecoverPasswordEvent) -> Unit,
) {
    val title = WasABI.getWordingString("user.forgot")

    // Back button and back arrow are both hidden together when hideBackButton is true.
    GenericScreen(
        viewModel = viewModel,
        title = title,
        showBackButton = !hideBackButton,
        showBackArrow = !hideBackButton,
        onBackClick = onBack
    ) { uiState, _, _ ->

        val safeOnIntent = remember(this, navigateIntent) {
            { event: RecoverPasswordEvent ->
                this.handleIntent(event)
                // navigateIntent receives each event after handleIntent has been called with it,
                // including plain typing events such as UpdateUsername.
                navigateIntent(event)
            }
        }

        // safeOnIntent is remembered with the scope and navigateIntent as keys, so the same lambda
        // instance is reused across recompositions until either key changes.
        SmsScreenContent(
            uiState = uiState,
            enabled = !hideBackButton,
            sendIntent = safeOnIntent
        )
    }
}
