/*
 * Shows a read-only setting as two stacked lines, the subtitle above the title, with an optional
 * long-press action.
 */
package app.settings.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO

import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * combinedClickable requires the experimental foundation opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabelComponent(
    component: SettingComponentVO.LabelComponentVO,
    onClick: (() -> Unit)?
) {
    // When onClick is null, long press is disabled as well, leaving only the empty tap handler.
    Column(
        // Only a long press triggers the callback; a plain tap does nothing.
        modifier = Modifier.combinedClickable(onLongClick = onClick, onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle uses the onPrimaryContainer colour and may wrap over several lines.
        GenericText(
            type = TextStyleType.TITLE_MEDIUM,
            text = component.subTitle,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Start,
            singleLine = false
        )
        // The title keeps GenericText's own colour and is held to a single line.
        GenericText(
            type = TextStyleType.TITLE_MEDIUM,
            text = component.title,
            textAlign = TextAlign.Start,
            singleLine = true
        )
    }
}
