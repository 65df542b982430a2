package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A composable representing a button in the top modal bar.
 * Nothing is shown when [title] is null.
 *
 * @param title The text displayed on the button.
 * @param onClick The callback to execute when the button is clicked.
 */
@Composable
fun RowScope.TopModalBarButton(
    title: String?,
    onClick: () -> Unit
) {
    // A null title renders nothing, so the row keeps no empty slot for this button.
    if (title != null) {
        // Wrapping the callback reads onClick at click time from the latest composition.
        TextButton(onClick = { onClick() }) {
            TopModalBarTitle(title)
        }
    }
}
