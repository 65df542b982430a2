/*
 * Lays out a button's icon and label by passing both to ButtonContent in either orientation. Text
 * is limited to one line, and the label is also used as the content description, so a null label
 * passes null for both.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button content showing the icon and its label in a row when [horizontal],
 * otherwise in a centred column. [modifier] only applies to the column layout.
 */
@Composable
internal fun RowScope.IconTextButtonContent(
    horizontal: Boolean,
    modifier: Modifier,
    icon: ImageVector,
    iconSize: Dp,
    label: String?,
    textStyle: TextStyleType,
) {
    // Neither modifier nor spacing is applied in the row branch, unlike the column's 4.dp gap.
    if (horizontal) {
        Row {
            ButtonContent(
                icon = icon,
                iconSize = iconSize,
                label = label,
                contentDescription = label,
                maxLines = 1,
                textStyle = textStyle,
            )
        }
    } else {
        // Icon and label are stacked with a 4.dp gap and centred horizontally inside the caller's
        // modifier.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // These are the same arguments as in the row branch, so a change to one call usually
            // needs the same change in the other.
            ButtonContent(
                icon = icon,
                iconSize = iconSize,
                label = label,
                contentDescription = label,
                maxLines = 1,
                textStyle = textStyle,
            )
        }
    }
}
