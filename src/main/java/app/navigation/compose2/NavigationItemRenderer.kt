/*
 * Draws one card of a navigation row. It picks the composable from the item's runtime type through
 * a fixed order of checks and wires every card to one remembered click handler. That handler may
 * navigate through onActionClick and always calls onItemClick afterwards, with the section, index
 * and limit it was given. Items that match no branch draw nothing. Flags such as expiry, wide
 * layout or selection are derived from item fields just before the matching card is drawn.
 */
@file:JvmName("NavigationItemRenderer")

package app.navigation.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import navigation2.Destination
import app.ui.components.ContentThumbnailCard
import com.orange.es.orangetv.R
import components.CornerHorizontalItem
import components.LiveProgramRowItem
import components.ShowAllRowItem
import app.vps.CastCrewVO
import app.result2.RelativeDateFormatter
import app.navigation.formatDuration
import app.content.model.ActionItem
import app.content.model.CategoryVO
import app.content.model.ContentHorizontalRightInfoVO
import app.content.model.ContentHorizontalVO
import app.content.model.ContentItem
import app.content.model.CornerVO
import app.content.model.LiveChannelVO
import app.content.model.MediaItem
import app.content.model.MediumHorizontalVO
import app.content.model.SelsaLiaHorizontalVO
import app.content.model.SelsaLiaVerticalVO
import app.content.model.Playable
import app.content.model.U7dProgramVO
import app.content.model.RecordingHorizontalVO
import app.content.model.Section
import app.content.model.ShowAllEpgVO
import app.content.model.ShowAllLineupVO
import app.content.model.ShowAllVO
import app.content.model.SlideshowVO
import app.content.model.SmallHorizontalVO
import app.content.model.SmallSlideshowVO
import app.ui.row.CastCrewItem
import app.ui.row.CategoryItem
import app.ui.row.ContentHorizontalRightInfo
import app.ui.row.MediumHorizontalItem
import app.ui.row.SelsaLiaHorizontalItem
import app.ui.row.SelsaLiaVerticalItem
import app.ui.row.SmallSlideshowItem
import ui.slideshow.SlideShowItem
import app.vo.DurationVO

@Composable
fun NavigationItem(
    item: ActionItem,
    section: Section?,
    index: Int,
    limit: Int,
    selectable: Boolean,
    onActionClick: (Destination, ActionItem) -> Unit,
    onItemClick: (ActionItem, Section?, Int, Int) -> Unit
) {
    // A Playable or MediaItem whose availability (its editing mode) is set, or a LiveChannelVO in
    // editing mode, only reports the click; every other card navigates as well (as ItemClickHandler
    // and RowClickHandler do).
    val isAvailableOrEditing = when (item) {
        is Playable -> {
            // The Playable check comes first, so an item that is also a MediaItem is judged by
            // this branch.
            item.isAvailable()
        }

        is MediaItem -> {
            item.isAvailable()
        }

        is LiveChannelVO -> {
            // Live channels read only editingMode; the closing == true turns any null result into
            // false.
            item.editingMode
        }

        else -> {
            false
        }
    } == true

    // The keys cover every value the lambda captures, so the handler is rebuilt whenever one of
    // them changes instead of keeping callbacks from an earlier composition.
    val onCardClicked = remember(isAvailableOrEditing, onActionClick, item, onItemClick, section, index, limit) {
        {
            // Example: an available Playable with a destination skips this block, so only
            // onItemClick runs; an unavailable one navigates first.
            if (!isAvailableOrEditing) {
                val destination = item.action?.action
                if (destination != null) {
                    onActionClick(destination, item)
                }
            }
            // Unlike the row listeners, the fourth argument here is limit, not the item's position
            // in the row.
            onItemClick(item, section, index, limit)
        }
    }
    // ContentHorizontalVO is checked before ContentItem and Playable, so it gets the media-card
    // styling with the expiry and new-tag flags.
    if (item is ContentHorizontalVO) {
        // In hasLicenseExpired, && binds tighter than ||, so the flag is true when an unsubscribed
        // item's ticket window ends soon, or when the license window ends soon whatever the
        // subscription; e.g. isSubscribed true with a licenseWindowEnd expiring soon gives true.
        ContentThumbnailCard(
            content = item,
            isMediaItem = true,
            modifier = Modifier.padding(end = 0.dp),
            hasLicenseExpired = item.isSubscribed == false && item.ticketWindowEnd != null && RelativeDateFormatter.isExpiringSoon(item.ticketWindowEnd)
                || item.licenseWindowEnd != null && RelativeDateFormatter.isExpiringSoon(item.licenseWindowEnd),
            onClick = {
                onCardClicked.invoke()
            },
            showNewTagOverlay = item.isNew()
        )
    } else if (item is CategoryVO) {
        // Category cards take the shared handler directly.
        CategoryItem(
            categoryItem = item,
            onClick = onCardClicked
        )
    } else if (item is ContentItem) {
        // Must stay after the ContentHorizontalVO branch, or those items would lose their media
        // flag and expiry state.
        ContentThumbnailCard(
            content = item,
            isMediaItem = false,
            onClick = {
                onCardClicked.invoke()
            },
        )
    } else if (item is U7dProgramVO || item is LiveChannelVO) {
        // Live channels and U7d programs are always drawn with isAvailable false.
        LiveProgramRowItem(
            item = item,
            isAvailable = false,
            onClick = onCardClicked
        )
    } else if (item is SlideshowVO) {
        item.run {
            // isWide follows selectable. useDefaultLogo is true only when service is non-null and
            // contains the given marker. The formatted duration is null when duration is null.
            SlideShowItem(
                imageUrl = imageUrl,
                subtitle = imageTitleTreatment,
                title = name,
                isWide = selectable,
                logoUrl = providerLogoUrl,
                useDefaultLogo = service?.contains("2424VIDEO") == true,
                firstLabel = rating,
                secondLabel = year?.toString(),
                duration = DurationVO(duration, duration?.let { formatDuration(it) }),
                parental = parental,
                number = seasonsCount,
                overview = description,
                hasDescription = false,
                onClick = { onCardClicked() },
            )
        }
    } else if (item is ShowAllLineupVO) {
        // The show-all variants share ShowAllRowItem and differ only in their background and icon
        // drawables.
        ShowAllRowItem(
            item = item,
            backgroundRes = R.drawable.item_all_line_up_background_blur,
            iconRes = R.drawable.ic_show_all_lineup,
            onClick = onCardClicked
        )
    } else if (item is ShowAllEpgVO) {
        ShowAllRowItem(
            item = item,
            backgroundRes = R.drawable.item_epg_background_blur,
            iconRes = R.drawable.ic_epg_v2,
            onClick = onCardClicked
        )
    } else if (item is ShowAllVO) {
        ShowAllRowItem(
            item = item,
            backgroundRes = R.drawable.item_u7d_background_blur,
            iconRes = R.drawable.ic_u7d,
            onClick = onCardClicked
        )
    } else if (item is CornerVO) {
        CornerHorizontalItem(
            cornerVO = item,
            onClick = onCardClicked
        )
    } else if (item is SmallSlideshowVO) {
        // The small slideshow card takes its selected state from selectable.
        SmallSlideshowItem(
            item = item,
            selected = selectable,
            onClick = onCardClicked
        )
    } else if (item is CastCrewVO) {
        CastCrewItem(item = item, onClick = onCardClicked)
    } else if (item is SmallHorizontalVO) {
        // Small horizontal cards keep LiveProgramRowItem's default isAvailable.
        LiveProgramRowItem(
            item = item,
            onClick = onCardClicked
        )
    } else if (item is RecordingHorizontalVO) {
        // Here isAvailable is true only when endDate is set and RelativeDateFormatter reports it
        // as expiring soon.
        LiveProgramRowItem(
            item = item,
            isAvailable = item.endDate != null && RelativeDateFormatter.isExpiringSoon(item.endDate),
            onClick = onCardClicked
        )
    } else if (item is ContentHorizontalRightInfoVO) {
        ContentHorizontalRightInfo(
            item = item,
            onClick = onCardClicked
        )
    } else if (item is MediumHorizontalVO) {
        MediumHorizontalItem(
            item = item,
            onClick = onCardClicked
        )
    } else if (item is SelsaLiaVerticalVO) {
        SelsaLiaVerticalItem(
            item = item,
            onClick = onCardClicked
        )
    } else if (item is SelsaLiaHorizontalVO) {
        SelsaLiaHorizontalItem(
            item = item,
            onClick = onCardClicked
        )
    } else if (item is Playable) {
        // This is the fallback for Playables not matched above: isMediaItem reflects whether the
        // item is also a MediaItem, and the click argument is ignored.
        ContentThumbnailCard(
            content = item,
            modifier = Modifier.padding(end = 0.dp),
            isMediaItem = item is MediaItem,
            onClick = { _ ->
                onCardClicked()
            }
        )
    } else {
        // Other item types render nothing.
    }
}
