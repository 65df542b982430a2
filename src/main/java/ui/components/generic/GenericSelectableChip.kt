package ui.components.generic

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A reusable selectable chip component backed by [FilterChip].
 *
 * @param label Visible label of the chip.
 * @param selected Whether the chip is currently selected (controlled state).
 * @param onClick Callback fired when the chip is tapped.
 * @param modifier Not applied to the chip.
 * @param enabled Whether the chip is interactable.
 * @param checkVisible Whether the trailing check icon appears when [selected] is `true`.
 * @param selectedLabelColor Container color when the chip is selected ([Color.White] default).
 * @param containerColor Background color of the chip. Defaults to [Color.Transparent].
 * @param trailingIconColor Tint of the trailing check icon and label color when the chip is selected.
 * @param labelColor Label color when the chip is not selected or disabled.
 * @param borderColor Outline color when the chip is not selected.
 * @param selectedBorderColor Outline color when the chip is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericSelectableChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkVisible: Boolean = true,
    selectedLabelColor: Color = Color.White,
    containerColor: Color = Color.Transparent,
    trailingIconColor: Color = Color.Black,
    labelColor: Color = Color.White,
    borderColor: Color = Color.White.copy(alpha = 0.8f),
    selectedBorderColor: Color = Color.White
) {
    // Selected colors are remapped: selectedLabelColor fills the selected container, and
    // trailingIconColor colors the selected label, matching the check icon.
    val chipColors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = labelColor,
        disabledContainerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
        disabledLabelColor = labelColor,
        selectedContainerColor = selectedLabelColor,
        selectedLabelColor = trailingIconColor
    )

    // The border is built with enabled = true, so the disabled transparent border is not the one
    // used here. When selected, selectedBorderColor (white by default) outlines the chip at
    // 1.5.dp.
    val chipBorder = FilterChipDefaults.filterChipBorder(
        borderColor = borderColor,
        selectedBorderColor = selectedBorderColor,
        disabledBorderColor = Color.Transparent,
        borderWidth = 1.5.dp,
        enabled = true,
        selected = selected
    )

    // The icon slot is null unless both flags are set, so an unselected chip, or one with
    // checkVisible false, reserves no trailing space.
    val checkIcon: @Composable (() -> Unit)? = when {
        checkVisible && selected -> {
            { Icon(Icons.Default.Check, null, Modifier.size(16.dp), trailingIconColor) }
        }

        else -> null
    }

    // The text color is set on the Text itself, so it overrides the label colors from chipColors:
    // trailingIconColor when selected, labelColor otherwise.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text = label,
                color = if (selected) trailingIconColor else labelColor,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        },
        enabled = enabled,
        trailingIcon = checkIcon,
        colors = chipColors,
        border = chipBorder
    )
}
