/*
 * Renders one tappable row of the content list for a NavigationItem. A when over the item's
 * concrete type builds a WatchItemUiModel holding an icon, a title, an optional subtitle and an
 * optional season list. Titles come from WasABI wording keys, filled in through
 * ViewUtils.formatWording with a channel, service or platform name. The row lays out that model
 * and then an optional item image on the right. Season lists longer than four entries can be
 * expanded in place, and that state lives in remember inside this composable.
 */
package app.vps.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.channels.formatTimeRange
import app.navigation.ViewUtils
import app.vps.AggregatedAlertVo
import app.vps.AggregatedDownloadableMovieVo
import app.vps.AggregatedMovieVo
import app.vps.AggregatedProgramVo
import app.vps.AggregatedRecordVo
import app.vps.AggregatedSVodVo
import app.vps.AggregatedThirdContentVo
import app.vps.NavigationItem
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericIconButton
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType
import ui.components.generic.LoadImageByUrl

/**
 * large switches the trailing image box between 72dp and 40dp. Every tap on the row runs
 * onItemClick first and then dismiss.
 */
@Composable
fun AggregatedContentItem(
    item: NavigationItem,
    large: Boolean,
    dismiss: () -> Unit,
    onItemClick: () -> Unit
) {
    val accentColor = MaterialTheme.colorScheme.tertiary
    // The first matching branch wins. Any type not listed here falls through to a row with no
    // icon, no subtitle and a fixed fallback title.
    val watchItem = when {
        item is AggregatedMovieVo -> {
            // Without a ticket the row offers rent or purchase instead of playback. With a ticket,
            // isWatching picks the continue wording over the watch wording.
            val icon = if (item.hasTicket) R.drawable.ic_play_mini else R.drawable.ic_rent_purchase_v2
            val title = if (item.hasTicket) {
                val key = if (item.isWatching) "common.continue" else "common.watch"
                WasABI.getWordingString(key)
            } else WasABI.getWordingString("vps.moreOptions.rentOrBuy")
            WatchItemUiModel(icon, title, null, null)
        }
        item is AggregatedDownloadableMovieVo -> {
            WatchItemUiModel(
                iconLeftResId = R.drawable.ic_download_v2,
                title = ViewUtils.formatWording("vps.moreOptions.download", item.platformName),
                subtitle = item.platformName,
                seasons = null
            )
        }
        // Subscribed items get a play icon, and unsubscribed ones get no icon at all.
        item is AggregatedSVodVo -> {
            val sub = item.isSubscribed
            val icon = if (sub) R.drawable.ic_play_mini else null
            // The service name is preferred, then the channel name, then an empty string, so
            // formatWording always receives a non-null argument.
            val name = item.serviceName ?: item.channelName.orEmpty()
            val isU7d = item.isU7d
            // There are three cases: subscribed and U7d gives continue or u7d depending on
            // isWatching, subscribed only gives view, and not subscribed gives the subscription
            // wording. The subscription wording uses the channel name rather than the service
            // name.
            val title = if (sub && isU7d) {
                if (item.isWatching) ViewUtils.formatWording("vps.moreOptions.continue", name)
                else ViewUtils.formatWording("vps.moreOptions.u7d", name)
            } else if (sub) {
                ViewUtils.formatWording("vps.moreOptions.view", name)
            } else {
                ViewUtils.formatWording("vps.moreOptions.subscription", item.channelName.orEmpty())
            }
            // The fixed U7d subtitle is shown only when there are no seasons, so this type never
            // shows both the subtitle and the season line.
            WatchItemUiModel(icon, title, if (isU7d && item.seriesSeasons == null) "Últimos 7 días" else null, item.seriesSeasons)
        }
        item is AggregatedProgramVo -> {
            WatchItemUiModel(
                iconLeftResId = R.drawable.ic_play_mini,
                title = ViewUtils.formatWording("vps.moreOptions.live", item.channelName.orEmpty()),
                subtitle = WasABI.getWordingString("channels.live"),
                seasons = null
            )
        }
        item is AggregatedRecordVo -> {
            // A recording counts as scheduled only if the item is recordable and recordId is
            // non-null and non-empty. In that case the row offers cancellation and shows the
            // active icon.
            val isRec = item.isRecordable && item.recordId != null && item.recordId.isNotEmpty()
            val icon = if (isRec) R.drawable.ic_rec else R.drawable.ic_record_off
            val display = item.channelName.orEmpty()
            val title = if (isRec) ViewUtils.formatWording("vps.moreOptions.cancelRecord", display) else ViewUtils.formatWording("vps.moreOptions.record", display)
            // The subtitle is a fixed prefix followed by formatTimeRange applied to the item's
            // start and end times.
            WatchItemUiModel(icon, title, "Emisión  " + formatTimeRange(item.startTime, item.endTime), null)
        }
        item is AggregatedAlertVo -> {
            // Like the record branch, the current alert state selects the opposite action: an
            // active alert offers the off wording with the selected icon.
            val hasAlert = item.hasAlert
            val icon = if (hasAlert) R.drawable.ic_alert_selected else R.drawable.ic_alert
            val display = item.channelName.orEmpty()
            val title = if (hasAlert) ViewUtils.formatWording("vps.moreOptions.alert.off", display) else ViewUtils.formatWording("vps.moreOptions.alert", display)
            WatchItemUiModel(icon, title, "Emisión  " + formatTimeRange(item.startTime, item.endTime), null)
        }
        item is AggregatedThirdContentVo -> {
            WatchItemUiModel(
                iconLeftResId = R.drawable.ic_play_mini,
                title = ViewUtils.formatWording("vps.moreOptions.view", item.name.orEmpty()),
                subtitle = null,
                seasons = item.seriesSeasons
            )
        }
        else -> WatchItemUiModel(null, "Sin título", null, null)
    }
    // This state is local to each row composition and starts collapsed.
    var seasonsExpanded by remember { mutableStateOf(false) }
    val seasons = watchItem.seasons
    // The expand toggle is only offered when more seasons exist than the collapsed line shows
    val canExpand = (seasons?.size ?: 0) > 4
    // clip comes before background so the accent fill gets the rounded corners. animateContentSize
    // animates the height change when the season line wraps. clickable covers the whole row.
    val containerModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .background(accentColor)
        .animateContentSize()
        .clickable(onClick = { onItemClick(); dismiss() })
    Row(modifier = containerModifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the remaining width, so the toggle button and the
        // image keep their natural size at the right edge.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(20.dp))
            // The 12dp gap after the icon is added only when an icon exists, so icon-less rows
            // start their text right after the 20dp inset.
            watchItem.iconLeftResId?.let { iconResId ->
                Icon(painter = painterResource(id = iconResId), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(12.dp))
            }
            Column(modifier = Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                GenericText(text = watchItem.title, type = TextStyleType.BODY_LARGE, singleLine = true, bold = true, overflow = TextOverflow.Ellipsis)
                watchItem.subtitle?.let { sub ->
                    GenericText(text = sub, type = TextStyleType.BODY_LARGE, singleLine = true, overflow = TextOverflow.Ellipsis)
                }
                // For seasons [1, 2, 3, 4, 5, 6], the collapsed text is "Temporadas 1, 2, 3, 4,
                // ..." because joinToString appends its default "..." truncation marker. With
                // exactly four seasons nothing is cut, and canExpand stays false.
                if (seasons != null) {
                    val seasonText = if (seasonsExpanded) {
                        "Temporadas " + seasons.joinToString(", ")
                    } else {
                        "Temporadas " + seasons.joinToString(", ", limit = 4)
                    }
                    // When collapsed, the line is held to one line with an ellipsis. When
                    // expanded, it may wrap and show every season.
                    GenericText(
                        text = seasonText,
                        type = TextStyleType.BODY_LARGE,
                        singleLine = !seasonsExpanded,
                        overflow = if (seasonsExpanded) TextOverflow.Clip else TextOverflow.Ellipsis
                    )
                }
            }
        }
        // The button only flips seasonsExpanded, which recomposes the season text and swaps the
        // arrow icon and its description.
        if (canExpand) {
            val icon = if (seasonsExpanded) ImageVector.vectorResource(R.drawable.ic_keyboard_arrow_up) else ImageVector.vectorResource(R.drawable.ic_keyboard_arrow_down)
            val desc = if (seasonsExpanded) "Contraer" else "Expandir"
            val tint = Color.White
            GenericIconButton(
                icon = icon,
                contentDescription = desc,
                modifier = Modifier,
                tint = tint,
                onClick = { seasonsExpanded = !seasonsExpanded }
            )
        }
        // The trailing image appears only when item.icon is non-null. The 64dp or 32dp image sits
        // centred in a 72dp or 40dp accent box, leaving a 4dp accent border on each side in both
        // sizes.
        item.icon?.let { icon ->
            val size = if (large) 72.dp else 40.dp
            val underlineColor = Modifier.padding(end = 12.dp).size(size).clip(RoundedCornerShape(8.dp)).background(accentColor)
            Box(modifier = underlineColor, contentAlignment = Alignment.Center) {
                LoadImageByUrl(icon, null, Modifier.size(if (large) 64.dp else 32.dp).clip(RoundedCornerShape(6.dp)))
            }
        }
    }
}
