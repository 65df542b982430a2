/*
 * Draws one tappable settings row: a 56.dp rounded bar with the item's icon and single-line title
 * on the left and a chevron drawable at the far end. A tap anywhere on the bar calls onClick. The
 * JvmName annotation fixes the name of the generated JVM class that holds these functions.
 */
@file:JvmName("SettingsRowComponents")

package app.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.utils.isInPreview
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
internal fun RowItem(item: SettingsItemVO, onClick: () -> Unit) {
    // Previews use a fixed black background. Other renders take primaryContainer from the active
    // theme.
    val backgroundColor = if (isInPreview())
        Color.Black else
        MaterialTheme.colorScheme.primaryContainer
    // Modifier order matters here. Clip comes before clickable and background, so both the touch
    // ripple and the fill stay inside the 8.dp rounded corners. Padding comes last, so it insets
    // the content while the padded margin still responds to taps and shows the fill.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable(onClick = { onClick() })
            .background(backgroundColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and title all width left after the chevron. A long title is
        // therefore cut with an ellipsis instead of pushing the chevron out of the row.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons pass a null content description, so accessibility services announce only
            // the title text.
            Icon(
                painter = painterResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            GenericText(
                text = item.title,
                type = TextStyleType.TITLE_MEDIUM,
                singleLine = true,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Color.Unspecified turns tinting off, so the chevron keeps the drawable's own colours,
        // unlike the white-tinted item icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_v2),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(20.dp),
            tint = Color.Unspecified
        )
    }
}
