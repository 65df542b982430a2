/*
 * Packs a fixed set of button content values into a composable RowScope lambda that can be passed
 * as row content, rendering them through ButtonContent each time it is invoked.
 */
package ui.components.generic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class CustomFillButtonContent(
    private val icon: ImageVector?,
    private val color: Color,
    private val label: String?,
    private val subtitle: String,
    private val badge: Int?,
    private val contentColor: Color,
    private val enabled: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The enabled flag is passed on as showProgress, so it switches the progress display.
        ButtonContent(
            Modifier,
            icon,
            null,
            color,
            label,
            subtitle,
            badge,
            contentColor,
            showProgress = enabled
        )
    }
}
