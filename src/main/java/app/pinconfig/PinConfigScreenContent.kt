/*
 * Renders the PIN-creation screen as a centered, scrollable column: headings, three explanation
 * rows, an entry PIN input and a confirmation PIN input, a status line and a create button. Every
 * user action leaves only through sendIntent as a ProfileIntent. The screen reads only
 * errorMessage and isLoading from uiState. When the first input reports a valid PIN, focus jumps
 * to the confirmation input and the column scrolls to its end through a ScrollToEndLauncher that
 * shares the column's scroll state.
 */
package app.pinconfig

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import designsystem.AppColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import pin.ui.PinInputLayout
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType
import app.pin.PinConfigUiState
import app.pin.ProfileIntent

/**
 * Full-width grey card with a decorative icon and a line of text, both tinted the same grey. The
 * icon has a null contentDescription, so accessibility services skip it. Clipping comes before
 * background so the fill follows the 8dp rounded corners, and padding comes after it so the
 * spacing sits inside the grey area.
 */
@Composable
fun ExplanationTextItem(text: String, @DrawableRes icon: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = colorResource(R.color.optative_grey2)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = colorResource(R.color.gray_moyen)
        )
        Spacer(modifier = Modifier.width(16.dp))
        GenericText(
            type = TextStyleType.BODY_MEDIUM,
            previewText = text,
            color = colorResource(R.color.gray_moyen)
        )
    }
}

@Composable
fun PinConfigScreenContent(
    uiState: PinConfigUiState,
    sendIntent: (ProfileIntent) -> Unit,
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The widthIn and heightIn caps come before fillMaxSize, so on a large screen the column
        // fills at most 600 by 1000 dp and the Box centers it. verticalScroll comes before
        // padding, so the padding scrolls along with the content.
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .heightIn(max = 1000.dp)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            GenericText(
                type = TextStyleType.HEADLINE_SMALL,
                previewText = "pin.config.title",
                bold = true,
                textAlign = TextAlign.Center,
            )
            GenericText(
                type = TextStyleType.BODY_MEDIUM,
                previewText = "pin.config.subtitle",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(12.dp))

            ExplanationTextItem(
                "pin.config.explanation1",
                icon = R.drawable.ic_settings_parental_control
            )
            ExplanationTextItem(
                "pin.config.explanation2",
                icon = R.drawable.ic_rent
            )
            ExplanationTextItem(
                "pin.config.explanation3",
                icon = R.drawable.ic_menu_settings
            )

            Spacer(Modifier.height(12.dp))

            GenericText(
                type = TextStyleType.BODY_MEDIUM,
                previewText = "pin.config.inputPin",
                bold = true,
                textAlign = TextAlign.Center,
            )

            // The same FocusRequester survives recomposition. It is attached to the confirmation
            // input below, which lets the first input's onPinValid move focus there.
            val confirmationTextFocusRequester = remember { FocusRequester() }
            // A new launcher is built only when the coroutine scope or the scroll state changes.
            val scrollToEnd = remember(scope, scrollState) { ScrollToEndLauncher(scope, scrollState) }
            // Each PIN this input checks is sent as OnPinEntered. On a valid PIN, focus moves to
            // the confirmation field first, and then the delayed scroll runs.
            PinInputLayout(
                checkPin = { pin -> sendIntent(ProfileIntent.PinIntent.OnPinEntered(pin)) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onPinValid = {
                    confirmationTextFocusRequester.requestFocus()
                    scrollToEnd()
                },
            )

            GenericText(
                type = TextStyleType.BODY_MEDIUM,
                previewText = "pin.config.inputPinConfirmation",
                bold = true,
                textAlign = TextAlign.Center,
            )


            // The confirmation input sends its PIN as OnConfirmPinEntered and has no onPinValid,
            // so finishing it neither moves focus nor scrolls.
            PinInputLayout(
                checkPin = { pin -> sendIntent(ProfileIntent.PinIntent.OnConfirmPinEntered(pin)) },
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .focusRequester(confirmationTextFocusRequester),
            )

            // The color animates to the error color whenever errorMessage holds non-blank text,
            // and back to white otherwise.
            val textColor by animateColorAsState(
                if (!uiState.errorMessage.isNullOrBlank()) AppColors.error else Color.White
            )

            // Each change of errorMessage animates the text swap. A null message falls back to the
            // "pin.config.explanation4" wording. An empty or blank message is shown as it is, in
            // white, because the fallback covers only null.
            AnimatedContent(uiState.errorMessage) { errorMessage ->
                GenericText(
                    type = TextStyleType.BODY_MEDIUM,
                    text = errorMessage ?: WasABI.getWordingString("pin.config.explanation4"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                )
            }

            // While isLoading is true, the button shows its loading state and is disabled, so
            // extra taps send no further OnCreatePinClicked intents.
            PrimaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = WasABI.getWordingString("pin.config.createPin"),
                isLoading = uiState.isLoading,
                enabled = !uiState.isLoading,
                onClick = { sendIntent(ProfileIntent.PinIntent.OnCreatePinClicked) },
            )

            // Adds 96dp of scrollable space below the button, which also raises the maxValue that
            // the scroll-to-end targets.
            Spacer(Modifier.height(96.dp))
        }
    }
}
