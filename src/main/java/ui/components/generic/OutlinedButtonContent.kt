/*
 * Holds button content settings in an object usable wherever a composable RowScope lambda is
 * expected, and renders them through ButtonContent when invoked.
 */
package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

class OutlinedButtonContent(val icon: ImageVector?, val contentColor: Color, val label: String?, val secondaryLabel: String, val iconRes: Int?, val maxLines: Int? = null): @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // An explicit ImageVector takes precedence over iconRes. The label is passed as the
        // content description and secondaryLabel as the label, both coloured with contentColor.
        ButtonContent(
            icon = icon ?: iconRes?.let { ImageVector.vectorResource(it) },
            iconSize = null,
            iconTint = contentColor,
            contentDescription = label,
            label = secondaryLabel,
            maxLines = maxLines,
            labelColor = contentColor
        )
    }
}
