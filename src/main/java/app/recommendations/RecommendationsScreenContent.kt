/*
 * Draws the recommendations consent screen as a centred, scrollable column of wording texts and
 * two choices, driven only by the state and flags passed in. Tapping the primary button sends an
 * Activate consent event, and tapping the bold text below it sends Deactivate, both through
 * sendIntent. The composable keeps no state of its own beyond the scroll position. The isLoading
 * flag is handed to the button and also disables it.
 */
package app.recommendations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.wasabi.WasABI
import recommendations.state.ConsentEvent
import recommendations.state.RecommendationsUiState
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

@Composable
fun RecommendationsScreenContent(
    uiState: RecommendationsUiState,
    isExpanded: Boolean,
    paddingValues: PaddingValues,
    sendIntent: (ConsentEvent) -> Unit
) {
    // The outer box fills the screen and centres the column, so on large windows the size-capped
    // column sits in the middle rather than at the top-left.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters. The caps come before fillMaxSize, so the column fills at most
        // 600 by 800 dp. The passed paddings and the side padding (64 dp when expanded, 24 dp
        // otherwise) then shrink it from inside. Scrolling comes last, so content taller than the
        // remaining space scrolls instead of being clipped.
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .heightIn(max = 800.dp)
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = if (isExpanded) 64.dp else 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenericText(
                previewText = "profile.recommendationTitle",
                type = TextStyleType.HEADLINE_MEDIUM,
                textAlign = TextAlign.Center,
                bold = true,
                modifier = Modifier.padding(vertical = 8.dp)
            )
            GenericText(
                previewText = "profile.recommendationDescription",
                type = TextStyleType.BODY_LARGE,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            )
            GenericText(
                previewText = "profile.recommendationDisclaimer",
                type = TextStyleType.BODY_SMALL,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            )
            // Disabling the button while loading keeps a second Activate from being sent while one
            // is still pending.
            PrimaryButton(
                text = WasABI.getWordingString("profile.recommendationsActivate"),
                isLoading = uiState.isLoading,
                enabled = !uiState.isLoading,
                modifier = Modifier.padding(top = 24.dp),
                onClick = { sendIntent(ConsentEvent.ConsentAction.Activate.INSTANCE) }
            )
            // Deactivate is a clickable text rather than a button, and isLoading does not disable
            // it, so it can still be sent while Activate is pending.
            GenericText(
                previewText = "profile.recommendationDeactivate",
                type = TextStyleType.BODY_LARGE,
                bold = true,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clickable(onClick = { sendIntent(ConsentEvent.ConsentAction.Deactivate.INSTANCE) })
            )
            GenericText(
                previewText = "profile.recommendationsLegalConditions",
                type = TextStyleType.BODY_SMALL,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(
                    vertical = 32.dp
                )
            )
        }
    }
}
