/*
 * Wraps CustomOutlinedButton with secondary-button defaults: a fixed 28.dp icon, a white icon tint
 * unless another is given, and one string used as both text and label.
 */
package ui.components.generic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    tint: Color = Color.White,
    iconResId: Int? = null,
    maxLines: Int? = null,
    onClick: () -> Unit,
) {
    val myText = text
    // Both icon sources are forwarded unchanged; this wrapper does not choose between them.
    CustomOutlinedButton(
        text = myText,
        modifier = modifier,
        icon = icon,
        iconColor = tint,
        iconSize = 28.dp,
        label = myText,
        iconRes = iconResId,
        enabled = enabled,
        maxLines = maxLines,
        onClick = onClick
    )
}
