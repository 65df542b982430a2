/*
 * Shows a list of arbitrary items either as pages of a horizontal pager or as a scrolling row,
 * depending on a mode number, and separately draws a row of pill-shaped page indicators.
 * SlideShowRow wraps each item with the caller's itemContent, so one rendering lambda serves both
 * layouts. PagerBottomMenu keeps no selection state of its own: the caller supplies the selected
 * index and count, and taps go back through onClick for the caller to update that index.
 */
package ui.slideshow

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.components.generic.PageData
import ui.components.generic.GenericHorizontalPager

@Composable
fun SlideShowRow(
    selectedIndex: Int,
    items: List<Any>,
    selectedValue: Int?,
    itemContent: @Composable (item: Any) -> Unit
) {
    // Display type 100 shows the items as a pager, anything else as a plain row
    if (selectedIndex == 100) {
        // Titles are 1-based, so the item at index 0 becomes "Item 1" and index 2 becomes "Item
        // 3". Each page's content runs itemContent for its item inside a Box.
        val pages = items.mapIndexed { index, item ->
            val title = "Item " + (index + 1)
            PageData(title) {
                Box { itemContent(item) }
            }
        }

        // Pages change only through the pager's own handling of selectedValue and user swipes.
        GenericHorizontalPager(
            pages = pages,
            pageCount = selectedValue,
            contentPadding = PaddingValues(
                horizontal = 24.dp
            ),
        )
    } else {
        // The list state is remembered only inside this branch, so it leaves composition and is
        // discarded whenever the mode switches to the pager.
        val listState = rememberLazyListState()
        // Items get 12dp gaps between them and 16dp padding on every side, and an empty list
        // produces an empty row.
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(16.dp),
            modifier = Modifier
                .fillMaxWidth(),
            content = {
            items(items) { item ->
                itemContent(item)
            }
        })
    }
}

@Composable
fun PagerBottomMenu(
    selectedIndex: Int,
    count: Int,
    onClick: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    inactiveColor: Color = MaterialTheme.colorScheme.onError.copy(alpha = 0.7f),
    activeColor: Color = Color.White,
    inactiveWidth: Dp = 6.dp,
    height: Dp = 6.dp,
    activeWidth: Dp = 24.dp,
    spacing: Dp = 8.dp,
    animationDuration: Int = 0x190
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing, and a selectedIndex outside 0 until count leaves
        // every dot inactive.
        for (i in 0 until count) {
            val isSelected =
                i == selectedIndex
            // When the selection moves, the newly selected dot grows from inactiveWidth to
            // activeWidth while the old one shrinks back, both over animationDuration
            // milliseconds; with the defaults that is 6dp to 24dp.
            val width by animateDpAsState(
                targetValue = if (isSelected) activeWidth else inactiveWidth,
                animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing),
                label = "indicatorWidth"
            )
            val animatedColor by animateColorAsState(
                targetValue = if (isSelected) activeColor else inactiveColor,
                animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing),
                label = "indicatorColor"
            )

            // Start padding goes on every dot except the first, so n dots get n-1 gaps; three
            // default dots with one selected take 6+24+6 plus 2×8, which is 52dp. A 50 percent
            // corner radius makes the 6×6dp inactive dot a circle and the active one a pill.
            Box(
                modifier = Modifier
                    .then(
                        if (i > 0) Modifier.padding(
                            start = spacing
                        ) else Modifier
                    )
                    .height(height)
                    .width(width)
                    .clip(RoundedCornerShape(50))
                    .background(
                        color = animatedColor
                    )
                    .then(
                        if (onClick != null) Modifier.clickable {
                            // Only the tapped index is reported, and the highlight moves only once
                            // the caller passes it back as selectedIndex. The clickable area
                            // excludes the spacing padding.
                            onClick(
                                i
                            )
                        } else Modifier
                    )
            )
        }
    }
}
