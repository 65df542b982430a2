package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Displays the title of a modal bar button with a medium-sized text style.
 *
 * @param title The title text to be displayed.
 */
@Composable
fun RowScope.TopModalBarTitle(title: String) {
    // singleLine keeps a long title on one line so the top bar height stays fixed.
    GenericText(
        text = title,
        type = TextStyleType.TITLE_MEDIUM,
        singleLine = true
    )
}
