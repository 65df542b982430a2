/*
 * Draws one channel tile: a 70 dp rounded box whose background, opacity, border and corner marks
 * all come from the channel item's flags and helper checks. The centre shows the logo or the id
 * text. Favourite or lock and check icons fade in and out in the bottom corners, and an optional
 * channel number sits bottom-left. A tap passes the same item back to onClick.
 */
package app.channels2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.orange.es.orangetv.R

import app.channels.ui.ChannelItemVO
import app.channels.ui.hasBlockedOrNotSubscribed
import app.channels.ui.hasSelected
import app.channels.ui.hasSelectedWithBorder
import app.compose.utils.simpleElasticBorder
import ui.ChannelFlag
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType
import ui.components.generic.LoadImageByUrl

/**
 * The caller's modifier comes first, and the tile's size, background, alpha, border and click
 * handler are chained after it.
 */
@Composable
fun ChannelItemComponent(channelItemVO: ChannelItemVO, modifier: Modifier = Modifier, onClick: (channelItemVO: ChannelItemVO) -> Unit) {
    // When hasSelected() changes, the fill animates between the theme colour and transparent
    // instead of switching at once.
    val backgroundColor by animateColorAsState(targetValue = if (channelItemVO.hasSelected()) MaterialTheme.colorScheme.onTertiaryContainer else Color.Transparent, label = "channelBackgroundColor")
    val hasSelectedWithBorder = channelItemVO.hasSelectedWithBorder()
    val borderColor = MaterialTheme.colorScheme.primary
    // Because alpha follows background in the chain, the 0.6 dimming reaches the border, click
    // indication and content but not the background fill.
    Box(
        modifier = modifier.size(70.dp).background(color = backgroundColor, shape = RoundedCornerShape(8.dp)).alpha(alpha = if (channelItemVO.hasBlockedOrNotSubscribed()) 0.6f else 1.0f).simpleElasticBorder(hasSelectedWithBorder, 2.dp, 8.dp, borderColor).clickable { onClick(channelItemVO) },
        contentAlignment = Alignment.Companion.Center
    ) {
        // The logo is shown when available, otherwise the channel text
        val imageUrl = channelItemVO.imageUrl?.takeIf { it.isNotEmpty() }
        // An empty URL has already become null through takeIf, so "" falls through to the text
        // branch.
        if (imageUrl != null) {
            // The logo is sized to 56 dp on its own, independent of the caller's modifier.
            LoadImageByUrl(imageUrl, null, Modifier.size(56.dp), contentScale = ContentScale.Companion.Fit)
        } else {
            // The channel id is the fallback label, kept to one line.
            GenericText(type = TextStyleType.BODY_MEDIUM, text = channelItemVO.id, singleLine = true)
        }
        // Favourite takes precedence. A tile flagged both FAVOURITE_CHANNEL and NOT_SUBSCRIBED
        // shows the heart, and a tile with neither gets null, so the crossfade fades the icon out.
        Crossfade(targetState = if (channelItemVO.properties.contains(ChannelFlag.FAVOURITE_CHANNEL)) R.drawable.ic_favorite_filled else if (channelItemVO.properties.contains(ChannelFlag.NOT_SUBSCRIBED)) R.drawable.ic_lock_v2 else null, modifier = Modifier.Companion.align(Alignment.Companion.BottomEnd), label = "channelIconCrossfade", content = { iconRes ->
            if (iconRes != null) {
                // A null contentDescription marks the icon as decorative.
                Icon(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSecondary)
            }
        })
        // This is the same test as properties.contains(SELECTED_WITH_CHECK).
        Crossfade(targetState = channelItemVO.properties.any { it == ChannelFlag.SELECTED_WITH_CHECK }, modifier = Modifier.Companion.align(Alignment.Companion.BottomStart), label = "channelCheckCrossfade", content = { selected ->
            if (selected) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(painter = painterResource(id = R.drawable.ic_channel_selected_with_check), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
            }
        })
        // The label shares the bottom-start corner with the check icon. As a later Box child, it
        // is drawn on top when both flags are set.
        if (channelItemVO.properties.any { it == ChannelFlag.SHOW_NUMBER_LABEL }) {
            // The number label needs both the SHOW_NUMBER_LABEL flag and a non-null channel
            // number.
            channelItemVO.channelNumber?.let { number ->
                GenericText(modifier = Modifier.Companion.align(Alignment.Companion.BottomStart).padding(all = 4.dp), type = TextStyleType.BODY_SMALL, text = number.toString(), singleLine = true)
            }
        }
    }
}
