/*
 * Renders one settings row (a leading image or icon, a title, an optional subtitle and a trailing
 * switch) and, while the switch is on, a centered wrap of option buttons with a caption beneath
 * it. The composable keeps no state of its own: everything shown comes from the SwitchComponentVO.
 * Taps are only reported through onSwitchChanged and onSelect, so the caller must hand in an
 * updated VO for the switch or the selection border to change. The isEnabled flag dims the row,
 * disables the switch and takes over touches on the row.
 */
package app.settings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import ui.components.generic.GenericText
import androidx.compose.material3.Switch
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SwitchComponent(
    switchComponentVO: SettingComponentVO.SwitchComponentVO,
    modifier: Modifier,
    onSelect: (OptionVO) -> Unit,
    onSwitchChanged: (Boolean) -> Unit
) {
    // One flag drives three things: alpha 0.4 instead of 1, the Switch's enabled state and the
    // pointer-input modifier that swallows touches.
    val enable = switchComponentVO.isEnabled

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .alpha(if (enable) 1f else 0.4f)
            .run {
                // Only the icon layout gets the clipped, rounded container background; with an
                // image the row stays transparent and the image card carries the container colour.
                // Clip comes before background so the fill is rounded, and padding comes after so
                // the content sits inside the fill.
                if (switchComponentVO.imageUrl == null) {
                    clip(RoundedCornerShape(6.dp))
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                } else this
            }
            .padding(horizontal = 16.dp, vertical = 4.dp)
            // swallows touches while the setting is disabled
            .then(if (!enable) Modifier.pointerInput(Unit) {} else Modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An image URL wins over the icon; with neither, the row holds only the text column and
        // the switch.
        if (switchComponentVO.imageUrl != null) {
            Card(
                modifier = Modifier.size(48.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
            ) {
                LoadImageByUrl(url = switchComponentVO.imageUrl, contentDescription = null)
            }
        } else {
            switchComponentVO.icon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }

        // Weight 1 gives the text the leftover width, so the switch stays pinned at the end and
        // single-line titles are cut off rather than pushing it out.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            GenericText(
                type = TextStyleType.TITLE_MEDIUM,
                text = switchComponentVO.title,
                singleLine = true
            )
            if (switchComponentVO.subTitle != null) {
                GenericText(
                    type = TextStyleType.BODY_SMALL,
                    text = switchComponentVO.subTitle,
                    singleLine = true,
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }
        }

        // The switch is controlled: it shows the VO's value and forwards the requested value, so
        // it keeps showing the old value until the caller passes a new VO.
        Switch(switchComponentVO.value, onSwitchChanged,
            modifier = Modifier.size(width = 48.dp, height = 24.dp), enabled = enable
        )
    }
    // takeIf yields null when value is false, and ?.let then skips the block, so options appear
    // only while the switch is on and options is not null.
    switchComponentVO.options.takeIf { switchComponentVO.value }?.let {
        // This column is a sibling emitted after the Row, so the caller's layout places it. The
        // caller's modifier is reused here, on the FlowRow and on the caption, so any size or
        // padding it carries is applied to each of them.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            FlowRow(
                modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Every option becomes a button with all four colours Unspecified. Tapping only
                // reports the option through onSelect, and no selection is changed here.
                it.forEach { option ->
                    Button(
                        colors = ButtonColors(
                            contentColor = Color.Unspecified,
                            containerColor = Color.Unspecified,
                            disabledContentColor = Color.Unspecified,
                            disabledContainerColor = Color.Unspecified
                        ),
                        border = if (option.isSelected) {
                            // Any option flagged isSelected gets the 1.5 dp white border, so two
                            // flagged options would both show one.
                            BorderStroke(1.5.dp, Color.White)
                        } else null,
                        onClick = { onSelect(option) },
                        contentPadding = PaddingValues(12.dp),
                        shape = RoundedCornerShape(6.dp)
                    ) {
                        GenericText(
                            type = TextStyleType.TITLE_MEDIUM,
                            text = option.title
                        )
                    }

                }
            }
            // The caption is the subtitle of the first selected option; with none selected, or a
            // null subtitle, null is passed as the text.
            GenericText(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                type = TextStyleType.BODY_LARGE,
                text = it.firstOrNull { it.isSelected }?.subTitle,
                textAlign = TextAlign.Center
            )
        }
    }
}
