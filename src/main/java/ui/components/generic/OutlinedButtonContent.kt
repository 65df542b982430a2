package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Button content passed as a RowScope lambda. Because it is a class, equal inputs can be compared
 * by instance rather than by rebuilding the lambda each time.
 */
class OutlinedButtonContent(val icon: ImageVector, val contentColor: Color, val label: String, val secondaryLabel: String, val iconRes: Int?): @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The background is forced to transparent so that the outlined button's own border and
        // surface show through.
        buttonContent(
            icon = icon,
            iconModifier = null,
            contentColor = contentColor,
            label = label,
            secondaryLabel = secondaryLabel,
            iconRes = iconRes,
            backgroundColor = Color.Transparent
        )
    }
}
