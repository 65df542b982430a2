/*
 * Chooses between an outlined button and a filled button with the same text, colours, icon and
 * click handler, so callers style one primary action through flags.
 */
package ui.components.generic

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * The default colours come from the MaterialTheme colour scheme: an onPrimary container, with
 * primary for the content and the border. In the filled branch an ImageVector icon takes priority,
 * and iconRes is loaded only when icon is null; for example, icon = null with iconRes = 5 loads
 * vector resource 5.
 */
@Composable
fun PrimaryButton(
    text: String,
    containerColor: Color = MaterialTheme.colorScheme.onPrimary,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    maxLines: Int? = null,
    onClick: () -> Unit
) {
    // The text is both the label and the icon's content description.
    if (outlined) {
        // This branch receives both icon forms unresolved and draws a 1dp border in borderColor.
        // containerColor and isLoading reach only the filled branch, where isLoading is passed as
        // selected.
        CustomOutlinedButton(
            text = text,
            label = text,
            icon = icon,
            iconRes = iconRes,
            iconColor = contentColor,
            contentColor = contentColor,
            border = BorderStroke(1.dp, borderColor),
            modifier = modifier,
            enabled = enabled,
            maxLines = maxLines,
            onClick = onClick
        )
    } else CustomFillButton(
        text = text,
        label = text,
        icon = icon ?: iconRes?.let { ImageVector.vectorResource(it) },
        iconTint = contentColor,
        containerColor = containerColor,
        contentColor = contentColor,
        textColor = contentColor,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        selected = isLoading,
        // CustomFillButtonContent hands the badge slot on as ButtonContent's maxLines.
        badgeCount = maxLines,
    )
}
