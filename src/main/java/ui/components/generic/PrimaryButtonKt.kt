package ui.components.generic

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun PrimaryButton(
    text: String,
    containerColor: Color = MaterialTheme.colorScheme.onPrimary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The text is both the label and the icon's content description. Border and content colors are
    // passed as the focused-state colors.
    CustomFillButton(
        title = text,
        iconDesc = text,
        icon = icon,
        iconRes = iconRes,
        containerColor = containerColor,
        focusedBorderColor = borderColor,
        focusedContentColor = contentColor,
        outlined = outlined,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
    )
}
