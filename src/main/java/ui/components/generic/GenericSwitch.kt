/*
 * Renders a fixed 56 by 28 dp Material 3 switch whose track color animates between primary when
 * checked and primaryContainer when unchecked, with a check icon in the thumb only while checked.
 * The switch keeps no state of its own: checked comes from the caller and toggles go back through
 * onCheckedChange, so the caller must update checked for the switch to move.
 */
package ui.components.generic

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GenericSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The transition follows each change of checked, so trackColor fades through intermediate
    // colors instead of jumping.
    val transitionState = updateTransition(targetState = checked, label = "SwitchTransition")
    val trackColor by transitionState.animateColor(label = "TrackColor") {
        if (it) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.primaryContainer
    }

    val sizedModifier = modifier.width(56.dp).height(28.dp)
    // Both checked and unchecked tracks take the animated color, so the track color comes only
    // from the transition; the border is white when unchecked and transparent when checked.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = Color.White,
        checkedTrackColor = trackColor,
        checkedBorderColor = Color.Transparent,
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = trackColor,
        uncheckedBorderColor = Color.White,
        disabledCheckedTrackColor = trackColor
    )

    // ---- modifier 在 Switch 上 ----
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = sizedModifier,
        thumbContent = {
            if (checked) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        },
        enabled = enabled,
        colors = colors
    )
}
