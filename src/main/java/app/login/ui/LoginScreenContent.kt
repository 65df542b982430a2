/*
 * Builds the login screen in Compose from a LoginUiState snapshot and reports every user input
 * upward as a LoginAction through the sendIntent callback, without keeping any form state of its
 * own. LoginScreenContent layers a cropped background image, a gradient overlay and a centred
 * column that holds the header, the LoginFields inputs, the error text, the remember switch, the
 * submit button, the forgot-credentials block and a contact link. Field edits, toggles and button
 * clicks change nothing locally, so the screen only updates when the caller supplies a new
 * uiState. While showRegisterTerminal is set, a devices modal is composed on top of the screen.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.login3.LoginAction
import app.login3.LoginUiState

import app.ui.components.FeedbackType
import app.ui.components.StatusText

import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI

import devices.ui.DevicesModal

import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.SecondaryButton
import ui.components.generic.GenericSwitch as Switch
import ui.components.generic.TextStyleType
import ui.components.generic.TransparentTextField

/**
 * Two text fields tied to the username and password in uiState, where each keystroke sends a
 * ChangeUsername or ChangePassword action, so what the fields show depends on the caller feeding
 * the new value back in uiState.
 */
@Composable
fun LoginFields(uiState: LoginUiState, sendIntent: (LoginAction.LoginFormAction) -> Unit) {
        // Remembered so the same FocusRequester survives recomposition; it is attached to the
        // password field, and the username field's Next key moves focus to it through this
        // requester.
        val focusRequester = remember { FocusRequester() }
        // The controller can be null, which is why the Done handler below calls hide through a
        // safe call and simply does nothing when there is no controller.
        val keyboardController = LocalSoftwareKeyboardController.current

        // The username field is not masked, unlike the password field below.
        TransparentTextField(
            value = uiState.username,
            onValueChange = { sendIntent(LoginAction.LoginFormAction.ChangeUsername(it)) },
            label = WasABI.getWordingString("user.info"),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
        )
        // Done only hides the keyboard and does not submit, so a login is sent only from the
        // primary button in LoginScreenContent.
        TransparentTextField(
            value = uiState.password,
            onValueChange = { sendIntent(LoginAction.LoginFormAction.ChangePassword(it)) },
            label = WasABI.getWordingString("user.password"),
            isPassword = true,
            modifier = Modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
}

/**
 * Stateless screen body. Callers pass expanded to get extra vertical padding and paddingValues for
 * insets, although the layout below never reads paddingValues.
 */
@Composable
fun LoginScreenContent(
        uiState: LoginUiState,
        expanded: Boolean,
        paddingValues: PaddingValues,
        sendIntent: (LoginAction) -> Unit,
) {
    // Read at composition time because ContactLinkAction needs a Context to build the contact
    // link's click handler.
    val context = LocalContext.current
    // Box children are drawn in declaration order, so the image sits at the bottom, the gradient
    // is drawn over it and the form comes last on top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Crop scales the image to cover the whole screen and keeps its aspect ratio, so parts of
        // it can be cut off on screens with other proportions.
        Image(
                painter = painterResource(R.drawable.background_login),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
        )
        // verticalGradient spreads the three colours evenly from the top of the box to the bottom,
        // over the full height of the screen.
        Box(
                modifier =
                        Modifier.fillMaxSize()
                                .background(
                                        Brush.verticalGradient(
                                                listOf(
                                                        Color(0x00000000), // transparente
                                                        Color(0x1A000000), // sombra ligera
                                                        Color(0x4D000000), // sombra media
                                                )
                                        )
                                )
        )
        // Centres the content column, which matters on wide screens where the column is capped at
        // 400dp and would otherwise stick to the left edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // widthIn comes before fillMaxSize, so the width fills the screen only up to 400dp.
            // The paddings add up: when expanded the top and bottom get 48 + 16 = 64dp and the
            // sides get 16dp, otherwise every side gets 16dp. SpaceBetween puts the first of the
            // three children at the top, the contact button at the bottom and the
            // forgot-credentials block in the middle of the space left over.
            Column(
                    modifier =
                            Modifier.widthIn(max = 400.dp)
                                    .fillMaxSize()
                                    .padding(vertical = if (expanded) 48.dp else 0.dp)
                                    .padding(16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top block holding the logo, the header and the form, with 12dp between its
                // parts.
                Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                ) {
                    // LOGO
                    Image(
                            painter = painterResource(R.drawable.ic_logo_horizontal),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                    )

                    // HEADER
                    Column(
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                    ) {
                        // Wording keys go in as previewText, which GenericText looks up; other calls
                        // resolve keys themselves through WasABI.getWordingString before passing the text.
                        GenericText(
                                modifier = Modifier.fillMaxWidth(),
                                previewText = "login.welcome",
                                type = TextStyleType.HEADLINE_MEDIUM,
                                bold = true,
                                textAlign = TextAlign.Start,
                        )
                        GenericText(
                                modifier = Modifier.fillMaxWidth(),
                                previewText = "login.description",
                                type = TextStyleType.BODY_LARGE,
                                textAlign = TextAlign.Start,
                        )
                    }

                    // FORMULARIO
                    Column(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                    ) {
                        // sendIntent takes any LoginAction, so it can be passed where LoginFields
                        // expects a callback for LoginFormAction, which is a subtype.
                        LoginFields(uiState, sendIntent)
                        // A null or blank message shows nothing. For example, an errorMessage of "
                        // " fails isNotBlank and produces no StatusText.
                        uiState.errorMessage?.takeIf { it.isNotBlank() }?.let { error ->
                            StatusText(
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    text = error,
                                    type = FeedbackType.ERROR,
                                    style = TextStyleType.BODY_MEDIUM,
                            )
                        }
                        // Row on the tertiary colour with rounded corners, holding the remember
                        // label on the left and the switch on the right.
                        Row(
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .background(
                                                        MaterialTheme.colorScheme.tertiary,
                                                        shape = RoundedCornerShape(8.dp),
                                                )
                                                .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            GenericText(
                                    previewText = "user.remember",
                                    type = TextStyleType.BODY_LARGE,
                            )
                            // The new checked value passed to onCheckedChange is ignored and a
                            // ToggleRemember action is sent instead, so the switch only moves once
                            // the caller flips uiState.remember.
                            Switch(
                                    checked = uiState.remember,
                                    onCheckedChange = {
                                        sendIntent(LoginAction.RememberAction.ToggleRemember)
                                    }
                            )
                        }
                        // While loading, the label is empty and isLoading is set, so the button
                        // shows its loading state. It is enabled only when nothing is loading and
                        // both fields are non-empty: username "a" with an empty password stays
                        // disabled. isNotEmpty lets a value of only spaces through. The click
                        // sends the values held in uiState, not any text kept inside the fields.
                        PrimaryButton(
                                text =
                                        if (uiState.isLoading) ""
                                        else WasABI.getWordingString("common.enter"),
                                containerColor = Color.White,
                                modifier = Modifier.fillMaxWidth(),
                                enabled =
                                        !uiState.isLoading &&
                                                uiState.username.isNotEmpty() &&
                                                uiState.password.isNotEmpty(),
                                isLoading = uiState.isLoading,
                                onClick = {
                                    sendIntent(
                                            LoginAction.ProcessLogin(
                                                    userName = uiState.username,
                                                    password = uiState.password,
                                                    remember = uiState.remember
                                            )
                                    )
                                },
                        )
                    }
                }
                // Middle block that SpaceBetween places between the form and the contact link.
                Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Heading text for the forgot-credentials block, resolved from its wording key
                    // by GenericText and centred across the full width.
                    GenericText(
                            modifier = Modifier.fillMaxWidth(),
                            previewText = "login.forgotCredentials.title",
                            type = TextStyleType.BODY_LARGE,
                            color = MaterialTheme.colorScheme.onSecondary,
                            textAlign = TextAlign.Center,
                    )
                    Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                    ) {
                        // Sends ForgotCredentialsAction with no data; where it leads is decided by
                        // whatever handles the intent.
                        SecondaryButton(
                                text = WasABI.getWordingString("login.forgotCredentials"),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { sendIntent(LoginAction.ForgotCredentialsAction) },
                        )
                    }
                }
                // ContactLinkAction builds the click handler from the context and the number 0,
                // and it is built again on each recomposition. DataProtectionTextContent supplies
                // the button's content.
                TextButton(onClick = ContactLinkAction(context, 0)) { DataProtectionTextContent() }
            }
        }
    }
    // The devices modal is composed after the main Box, so it is drawn above the whole login
    // screen while showRegisterTerminal is true. A registered terminal goes on with the login, and
    // dismissing sends ChangeTerminal instead.
    if (uiState.showRegisterTerminal) {
        // Both callbacks only send an intent, so the modal disappears only after the caller sets
        // showRegisterTerminal to false.
        DevicesModal(
                onRegisterSuccess = { sendIntent(LoginAction.RegisterTerminal) },
                onDismiss = { sendIntent(LoginAction.ChangeTerminal) },
        )
    }
}
