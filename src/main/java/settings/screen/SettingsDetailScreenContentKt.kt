/*
 * Builds the settings detail screen as a padded, vertically spaced column for one setting. It
 * draws up to four parts in this order: a description card, the component list, the
 * specific-functionality block and the extra-info block. Each part appears only when its state
 * field is non-null. The intent and event callbacks are passed down unchanged to the child
 * composables.
 */
package settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.components.SettingsDetailScreenComponents
import app.settings.components.SpecificFunctionalityComponents
import ui.SpecificFunctionality
import app.settings.components.SettingsExtraInfoComponents
import app.settings.components.CustomSettingsDescription
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import ui.SettingsDetailUiState
import ui.SettingsIntent
import ui.UiEvent
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun SettingsDetailScreenContent(
    uiState: SettingsDetailUiState,
    sendIntent: (SettingsIntent) -> Unit,
    sendEvent: (UiEvent) -> Unit,
) {
    // The scroll state is remembered across recompositions, so the scroll position survives state
    // updates; it is used only on the path that adds a scroll modifier.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .then(
                if (uiState.specificFunctionality == null) {
                    // The column scrolls only when there is no specific functionality; with a
                    // non-null value it gets no scroll modifier at all.
                    Modifier.verticalScroll(scrollState)
                } else {
                    // The empty Modifier leaves the chain unchanged, so only the size and padding
                    // above apply.
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every part below, not just the card, sits inside this block, so a null settingsItem
        // leaves the column empty.
        uiState.settingsItem?.let { item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.TopStart
            ) {
                // A custom description takes precedence over the text; with neither a custom nor a
                // non-blank description, the box is still added but has no content.
                if (item.hasCustomDescription) {
                    CustomSettingsDescription(id = item.id)
                } else if (item.description.isNotBlank()) {
                    GenericText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        type = TextStyleType.BODY_LARGE,
                        text = item.description,
                        color = MaterialTheme.colorScheme.onSecondary
                    )
                }
            }
            // The item's id is passed with the components so that each component is tied to this
            // setting.
            uiState.components?.let { components ->
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    SettingsDetailScreenComponents(
                        itemId = item.id,
                        components = components,
                        sendIntent = sendIntent,
                        sendEvent = sendEvent,
                    )
                }
            }
            uiState.specificFunctionality?.let {
                // This block is drawn after the components; its presence is also what turned off
                // the column's own scrolling.
                SpecificFunctionalityComponents(
                    specificFunctionality = it,
                    modifier = Modifier
                        .wrapContentHeight(),
                    sendIntent = sendIntent,
                )
            }
            uiState.extraInfoType?.let {
                // The extra-info value from the state is handed over as extraInfoVO together with
                // the intent callback.
                SettingsExtraInfoComponents(extraInfoVO = it, sendIntent = sendIntent)
            }
        }
    }
}
