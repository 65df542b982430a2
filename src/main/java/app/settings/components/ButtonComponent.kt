/*
 * Draws one tappable settings row from a ButtonComponentVO: a 64dp rounded bar whose whole area
 * calls onClick. On the left it shows a picture, then a bold title and an optional subtitle, and
 * on the right a chevron. The picture comes from imageUrl when set, else from the icon resource,
 * and nothing is drawn there when both are null. A component whose id is "modify_favourite_team"
 * gets a larger, faint, purple icon instead of the small white one.
 */
package app.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO.ButtonComponentVO
import app.compose.utils.isInPreview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import designsystem.AppColors
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

@Composable
fun ButtonComponent(component: ButtonComponentVO, onClick: () -> Unit) {
    // In preview the row is always black; at runtime it takes the theme's primaryContainer colour.
    val backgroundColor = if (isInPreview()) {
        Color.Black
    } else {
        MaterialTheme.colorScheme.primaryContainer
    }

    // This is an exact, case-sensitive match, so any other id, including a differently cased one,
    // gets the normal icon style.
    val isFavourite = component.id == "modify_favourite_team"

    // The order of modifiers matters: clip comes before background so the fill and the click
    // ripple are rounded, and padding comes after clickable so the padded margin still responds to
    // taps.
    Row(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable {
                onClick()
            }
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This inner row holds the picture and texts with 16dp gaps, while the outer SpaceBetween
        // pushes the chevron to the far end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is only shown when there is no image URL
            component.imageUrl?.let { imageUrl ->
                LoadImageByUrl(
                    imageUrl,
                    null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(40.dp)
                )
            } ?: component.icon?.let { icon ->
                val iconColor = if (isFavourite) AppColors.darkPurpleInfo else Color.White
                // For the favourite id the icon is 40dp at 20% opacity; otherwise it is 20dp and
                // fully opaque.
                val iconSizeModifier = if (isFavourite) {
                    Modifier
                        .size(40.dp)
                        .alpha(0.2f)
                } else {
                    Modifier.size(20.dp)
                }

                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconSizeModifier,
                    tint = iconColor,
                )
            }

            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                GenericText(
                    text = component.title,
                    type = TextStyleType.TITLE_MEDIUM,
                    overflow = TextOverflow.Ellipsis,
                    singleLine = true,
                    bold = true
                )
                // With no subtitle the column holds only the title.
                component.subTitle?.let { subTitle ->
                    GenericText(
                        text = subTitle,
                        type = TextStyleType.TITLE_SMALL,
                        singleLine = true,
                        overflow = TextOverflow.Ellipsis
                    )
                }

            }
        }

        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_chevron_right_v2),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
