/*
 * Draws a title as single-line, medium-title text with 8dp vertical padding, and
 * ProfileAvatarsLambdas.titleLambda wraps it as a composable slot.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
internal fun ProfileAvatarTitleLambda(title: String) {
    GenericText(
        modifier = Modifier.padding(vertical = 8.dp),
        text = title,
        type = TextStyleType.TITLE_MEDIUM,
        singleLine = true,
    )
}
