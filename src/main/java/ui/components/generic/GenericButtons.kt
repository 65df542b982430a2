/*
 * Compose button wrappers that fix the app's default colors, shapes and sizing on top of Material
 * 3 Button, OutlinedButton and IconButton. Each wrapper passes the caller's modifier, shape and
 * click handler to the Material component and hands its inner row to a separate content
 * composable, so icon and label layout stays apart from the button's frame. The filled and
 * outlined variants fade to 0.4 alpha when disabled, and LabelButton chooses between the
 * icon-with-text and icon-only forms.
 */
package ui.components.generic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays out an optional icon, an optional spinner and an optional label in one centered row, in
 * that order, so a call with all three absent draws an empty row. A null iconSize falls back to
 * 18dp, and a null maxLines falls back to Int.MAX_VALUE, which means no line limit.
 */
@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    iconSize: Dp?,
    iconTint: Color = Color.White,
    contentDescription: String?,
    label: String?,
    maxLines: Int?,
    labelColor: Color = Color.White,
    textStyle: TextStyleType = TextStyleType.BODY_LARGE,
    showProgress: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize ?: 18.dp),
                tint = iconTint
            )
        }

        // The spinner's white color and 20dp size are fixed here, independent of iconTint and
        // labelColor.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        }

        // The caller's modifier reaches only the label, not the Row. The 8dp start padding is
        // added only when an icon comes before the text, so a label on its own sits flush.
        label?.let {
            GenericText(
                text = it,
                modifier = modifier.then(if (icon != null) Modifier.padding(start = 8.dp) else Modifier),
                type = textStyle,
                color = labelColor,
                textAlign = TextAlign.Center,
                maxLines = maxLines ?: Int.MAX_VALUE,
                overflow = TextOverflow.Visible
            )
        }
    }
}

@Composable
fun CustomFillButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    iconTint: Color = MaterialTheme.colorScheme.onPrimary,
    label: String?,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContainerColor: Color = MaterialTheme.colorScheme.onSecondary.copy(alpha = 0.3f),
    disabledContentColor: Color = MaterialTheme.colorScheme.onSecondary,
    badgeCount: Int? = null,
    enabled: Boolean = true, // 引入 enabled 参数，默认为 true
    selected: Boolean = false, // 引入 selected 参数，默认为 false
    onClick: () -> Unit
) {
    // When the button is disabled, the 0.4 alpha stacks on the disabled colors, so the default
    // disabled container, onSecondary at 0.3 alpha, ends up at about 0.12 effective opacity.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(if (enabled) 1f else 0.4f),
        shape = shape,
        enabled = enabled,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            )
    ) {
        // CustomFillButtonContent returns a function that is invoked at once with the button's
        // RowScope. badgeCount and selected take effect only through it.
        CustomFillButtonContent(icon, iconTint, label, text, badgeCount, textColor, selected)(this)
    }
}

@Composable
fun CustomOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    iconColor: Color = Color.White,
    label: String? = null,
    iconSize: Dp? = 8.dp,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    contentColor: Color = Color.White,
    disabledContentColor: Color = MaterialTheme.colorScheme.onSecondary,
    border: BorderStroke = BorderStroke(1.dp, Color.White),
    disabledContainerColor: Color = MaterialTheme.colorScheme.onSecondary.copy(alpha = 0.3f),
    iconRes: Int? = null,
    enabled: Boolean = true,
    maxLines: Int? = null,
    onClick: () -> Unit
) {
    // Only the content and disabled colors are overridden, so the enabled container keeps the
    // outlinedButtonColors default.
    val finalColors =
        ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )

    // Disabling removes the border entirely rather than recoloring it, on top of the 0.4 alpha
    // fade.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.alpha(if (enabled) 1f else 0.4f),
        shape = shape,
        enabled = enabled,
        colors = finalColors,
        border = if (enabled) border else null // enabled 与边框可见性联动
    ) {
        // Works like the filled button: the returned content function receives this RowScope.
        OutlinedButtonContent(icon, iconColor, label, text, iconRes, maxLines)(this)
    }
}

@Composable
fun GenericIconButton(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier,
    tint: Color,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(imageVector = icon, contentDescription = contentDescription, tint = tint)
    }
}

/**
 * Flat button with zero content padding and, by default, zero elevation in every state, so
 * IconTextButtonContent alone sets the spacing around icon and label. No enabled argument is
 * passed, so the button always stays clickable.
 */
@Composable
fun IconTextButton(
    icon: ImageVector,
    modifier: Modifier,
    iconSize: Dp,
    label: String?,
    contentModifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.White,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    horizontal: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp
    ),
    textStyle: TextStyleType = TextStyleType.BODY_LARGE,
    onClick: () -> Unit
) {
    val finalColors = ButtonDefaults.filledTonalButtonColors(
        containerColor = containerColor,
        contentColor = contentColor
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = finalColors,
        contentPadding = PaddingValues(0.dp),
        elevation = elevation
    ) {
        IconTextButtonContent(horizontal, contentModifier, icon, iconSize, label, textStyle)
    }
}

/**
 * A label with at least one non-whitespace character gives a vertical IconTextButton with a 20dp
 * icon. A null, empty or whitespace-only label, such as "  ", gives the icon-only button.
 */
@Composable
fun LabelButton(label: String?, modifier: Modifier, icon: ImageVector, onClick: () -> Unit) {
    if (!label.isNullOrBlank()) {
        IconTextButton(
            modifier = modifier, onClick = onClick,
            icon = icon,
            iconSize = 20.dp,
            label = label,
            horizontal = false
        )
    } else {
        // The icon-only fallback is tinted white and has no content description.
        GenericIconButton(icon, null, modifier, Color.White, onClick)
    }
}
