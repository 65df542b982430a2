/*
 * Draws one filter row: a clickable title header with a chevron, then a horizontally scrolling
 * list of the row's items. It finds the first selected channel item and, whenever that index
 * changes, animates the list so that item sits near the middle of the screen. ItemsIndexedContent
 * draws each item slot. Taps on the header go to onMoreClick, and taps on items go to onItemClick.
 */
package app.ui.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.model.FilterItem
import app.content.model.FilterRow
import com.orange.es.orangetv.R
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun FiltersRow(
    row: FilterRow,
    onMoreClick: () -> Unit,
    onItemClick: (FilterItem) -> Unit
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Screen width in pixels, converted through the current density; for example, 400 dp at
    // density 2.5 gives 1000 px.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx().toInt() }
    // The centring math treats every item as 70 dp wide; the laid-out items are never measured.
    val itemWidthPx = with(density) { 70.dp.toPx().toInt() }
    // Keyed on row.id and row.items, so the search reruns only when either changes. It yields -1
    // when no channel item is selected, and the effect below then does nothing.
    val selectedIndex = remember(row.id, row.items) {
        row.items.indexOfFirst { it is FilterItem.Channel2 && it.selected }
    }

    // Scrolls the selected channel towards the middle of the screen
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0 && row.items[selectedIndex] is FilterItem.Channel2) {
            // A negative offset places the item that many pixels to the right of the list start.
            // For example, with a 1000 px screen and a 175 px item, the offset is -(500 - 87) =
            // -413, so the item's centre lands at 413 + 87 = 500.
            val centeringOffset = -(screenWidthPx / 2 - itemWidthPx / 2)
            listState.animateScrollToItem(selectedIndex, centeringOffset)
        }
    }

    Column(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // The whole header row, not only the chevron, is the click target for onMoreClick.
        Row(
            modifier = Modifier
                .padding(end = 32.dp)
                .fillMaxWidth()
                .clickable(onClick = onMoreClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GenericText(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                type = TextStyleType.TITLE_MEDIUM,
                text = row.title,
                singleLine = true
            )

            // The chevron is decorative; its null contentDescription keeps it out of accessibility
            // announcements.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_v2),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSecondary
            )
        }

        // Shares listState with the LaunchedEffect above, which is how the centring scroll reaches
        // this list.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(
                    count = row.items.size,
                    contentType = ItemLookup(row.items),
                    // Called from a lambda: a class given where a composable function type is
                    // expected is not called with the composer (AbstractMethodError).
                    itemContent = { index -> ItemsIndexedContent(row.items, onItemClick)(this, index) }
                )
            }
        )
    }
}
