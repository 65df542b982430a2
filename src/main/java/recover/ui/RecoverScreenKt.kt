/*
 * Draws the recovery screen body: a scrolling column of two fading-in option cards, an optional
 * error line, and a loading overlay on top. RecoverScreenContent picks the wording, icon and click
 * handler for each card and hands them to RecoverSection, which only lays them out and runs the
 * fade. The SMS card reports UiStateBase.EmptyState.EMPTY through sendIntent, while the chat card
 * runs a remembered ContactLinkAction.
 */
@file:JvmName("RecoverScreenKt")

package recover.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.login.ui.ContactLinkAction
import app.norvaren.state.RecoverUiState
import app.norvaren.state.UiStateBase
import app.ui.components.LoadingComponent
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

/**
 * The ways to recover the access data: a new password by SMS (the empty state asks the host for
 * the SMS step) and the help chat.
 */
@Composable
fun RecoverScreenContent(uiState: RecoverUiState, isLoading: Boolean, sendIntent: (UiStateBase) -> Unit) {
    val context = LocalContext.current
    // Box stacks its children, so the LoadingComponent added last draws over the column rather
    // than below it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Padding comes after verticalScroll, so the 16dp inset scrolls with the cards instead of
        // staying fixed at the edges.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The SMS card does no work itself. When called from RecoverScreen, the empty state it
            // sends reaches both the view model and the host's navigation.
            RecoverSection(
                title = WasABI.getWordingString("user.forgot"),
                description = WasABI.getWordingString("login.resetPasswordSMS.description"),
                label = WasABI.getWordingString("login.resetPasswordSMS.submitButton"),
                iconRes = R.drawable.ic_lock_v2,
                onClick = { sendIntent(UiStateBase.EmptyState.EMPTY) }
            )
            // remember(context) keeps one ContactLinkAction per context, so recomposing does not
            // create a new click handler.
            RecoverSection(
                title = WasABI.getWordingString("login.forgotCredentials"),
                description = WasABI.getWordingString("login.recoverCredentials.whatsapp.message"),
                label = WasABI.getWordingString("settings.whatsapp.button"),
                iconRes = R.drawable.ic_whatsapp,
                onClick = remember(context) { ContactLinkAction(context, 1) }
            )
            // The error line shows only while errorMessage is non-null, below both cards, in the
            // theme's error colour.
            uiState.errorMessage?.let { GenericText(type = TextStyleType.BODY_MEDIUM, text = it, color = MaterialTheme.colorScheme.error) }
        }
        // The overlay shows when either flag is true. For example, isLoading false with
        // uiState.isLoading true still shows it.
        LoadingComponent(isVisible = isLoading || uiState.isLoading)
    }
}

/**
 * One recovery option: its title, what it does and its button; the card fades in over durationMs.
 */
@Composable
fun RecoverSection(
    title: String,
    description: String,
    label: String,
    iconRes: Int? = null,
    durationMs: Long = 300L,
    onClick: () -> Unit,
) {
    // The transition state starts at false with a target of true, so the card fades in on first
    // composition. Because it is remembered, later recompositions do not replay the fade.
    val visible = remember { MutableTransitionState(false).apply { targetState = true } }
    // tween takes whole milliseconds, so durationMs is narrowed with toInt(). The default of 300L
    // gives a 300 ms fade.
    AnimatedVisibility(visibleState = visible, enter = fadeIn(tween(durationMs.toInt()))) {
        // widthIn before fillMaxWidth caps the card at 400dp on wide screens and lets it take the
        // full width on narrow ones. clip comes before background so the tint follows the rounded
        // corners.
        Column(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.1f))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No icon is drawn when iconRes is null. Color.Unspecified keeps the drawable's own
            // colours.
            iconRes?.let { Icon(painter = painterResource(it), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(32.dp)) }
            GenericText(type = TextStyleType.TITLE_MEDIUM, text = title, bold = true)
            GenericText(type = TextStyleType.BODY_MEDIUM, text = description)
            PrimaryButton(text = label, modifier = Modifier.fillMaxWidth(), onClick = onClick)
        }
    }
}
