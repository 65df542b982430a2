/*
 * Renders a settings dropdown as a list that is always open. A header comes first: an
 * icon-and-label row when the component has an icon, otherwise plain text. Below it sits one 48dp
 * row per option. Each row reads its selection state from the option itself, and this composable
 * holds no selection state. A tap only reports the tapped option through onClick, so the highlight
 * moves only when the caller recomposes with updated options. The selected row gets an animated
 * background, a single-line title and a check icon.
 */
package app.settings.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.vector.ImageVector

import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO

import ui.components.generic.GenericText
import ui.components.generic.TextStyleType
import ui.components.generic.IconTextButton

@Composable
fun DropDownComponent(
    component: SettingComponentVO.DropdownComponentVO,
    modifier: Modifier = Modifier,
    onClick: (OptionVO) -> Unit
) {
    // The outer column fills the width and stacks the header above the options column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A non-null icon is a drawable resource id loaded as a vector; the header button's click
        // handler is empty, so it only acts as a label.
        component.icon?.let {
            IconTextButton(
                icon = ImageVector.vectorResource(id = it),
                modifier = Modifier.wrapContentSize(),
                iconSize = 16.dp,
                label = component.subTitle,
                onClick = {},
                textStyle = TextStyleType.TITLE_MEDIUM
            )
        } ?: run {
            // Without an icon, the subtitle is shown alone in the same TITLE_MEDIUM style, so both
            // header forms share one text style.
            GenericText(
                type = TextStyleType.TITLE_MEDIUM,
                text = component.subTitle
            )
        }
        // Options are spaced 8dp apart; the spacing goes between rows, not before the first one.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // Rows are emitted in list order; nothing here removes duplicates, so each entry
            // produces its own row and its own click.
            component.options.forEachIndexed { _, option ->
                val isSelected = option.isSelected
                // The target colour follows isSelected, and Compose animates to it over 250 ms, so
                // a deselected row fades to transparent instead of switching at once. Because this
                // call sits inside the loop, its remembered state belongs to the row's position.
                val backgroundColorAnimated by animateColorAsState(
                    targetValue = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent,
                    animationSpec = tween(250, easing = FastOutSlowInEasing)
                )
                // The background is drawn before padding and clickable, so the rounded highlight
                // and the tap area cover the full row while the text is inset 12dp; SpaceBetween
                // pushes the check icon to the far end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(
                            color = backgroundColorAnimated,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp)
                        .clickable { onClick(option) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a subtitle, the title and subtitle stack in a column; without one, only
                    // the title is shown.
                    option.subTitle?.let {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = modifier
                        ) {
                            // A selected title is kept to one line; unselected titles pass false
                            // here.
                            GenericText(
                                type = TextStyleType.TITLE_MEDIUM,
                                text = option.title,
                                singleLine = isSelected
                            )
                            // The subtitle uses the smaller BODY_SMALL style under the title.
                            GenericText(
                                type = TextStyleType.BODY_SMALL,
                                text = it
                            )
                        }
                    } ?: run {
                        // The same title rule applies as in the subtitle case: single line only
                        // when selected.
                        GenericText(
                            type = TextStyleType.TITLE_MEDIUM,
                            text = option.title,
                            singleLine = isSelected
                        )
                    }

                    // The check icon appears only on the selected row, tinted white; its null
                    // content description marks it as decorative for accessibility services.
                    if (isSelected) Icon(
                        painter = painterResource(id = R.drawable.ic_green_check_v2),
                        contentDescription = null,
                        modifier = modifier
                            .padding(horizontal = 8.dp)
                            .size(16.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
