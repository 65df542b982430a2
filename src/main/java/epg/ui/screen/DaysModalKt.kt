/*
 * Shows the selectable days as a list inside a bottom sheet. DaysModal hosts the sheet and hands
 * its items and click callback to DaysPicker. The picker keeps no selection state of its own: each
 * row's highlight, check mark and initial scroll position come only from the items' isSelected
 * flags. A click is forwarded unchanged, so the highlight moves only when the caller supplies a
 * new list.
 */
@file:JvmName("DaysModalKt")

package epg.ui.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import ui.components.generic.GenericBottomSheet
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType
import app.viewmodel.DayItemVo
import app.compose.utils.EdgeLength
import app.compose.utils.EdgeSide
import app.compose.utils.fadeEdges

// Bottom sheet listing the selectable days; the same callback handles both dismiss actions.
@Composable
fun DaysModal(
    modifier: Modifier = Modifier,
    items: List<DayItemVo>,
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    onItemClick: (DayItemVo) -> Unit,
) {
    // The enabled flag only feeds useDialog here; the sheet always shows the picker whatever its
    // value.
    GenericBottomSheet(
        modifier = modifier,
        hasTitle = true,
        onDismissRequest = onDismissRequest,
        title = "Cerrar",
        onDismiss = onDismissRequest,
        height = 60f,
        wrapContent = false,
        useDialog = enabled,
        fullBleed = false,
    ) {
        DaysPicker(items = items, onItemClick = onItemClick)
    }
}

// Snapping list of days, seven rows high, with faded top and bottom edges.
@Composable
fun DaysPicker(
    items: List<DayItemVo>,
    rowHeight: Dp = 56.dp,
    onItemClick: (DayItemVo) -> Unit,
) {
    val fadeColor = MaterialTheme.colorScheme.tertiaryContainer
    // The remembered state keeps the scroll position across recompositions and is shared by the
    // scroll effect and the snap fling.
    val listState = rememberLazyListState()
    // Padding of two rows lets the first and last days reach the middle of the list.
    val verticalPadding = rowHeight * 2
    // The effect is keyed on the list, so it runs again whenever a list that is not equal to the
    // previous one arrives, such as after the selection moves.
    LaunchedEffect(items) {
        // An empty list or one with no selected day gives -1, and the list then stays where it is.
        // If several days are selected, only the first one counts.
        val selectedIndex = items.indexOfFirst { it.isSelected }
        if (selectedIndex >= 0) {
            // This jumps without animation. With the default 56dp rows, the 112dp top padding
            // places the selected row 112dp below the top of the 392dp box.
            listState.scrollToItem(selectedIndex)
        }
    }
    // The box height is fixed at seven row heights however many days there are, so a short list
    // leaves empty space rather than shrinking the sheet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight * 7)
    ) {
        // The 8dp gap between rows means fewer than seven full rows fit in the visible area at
        // once.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadeEdges(
                    mapOf(
                        EdgeSide.Top to EdgeLength.EdgeLengthDp(24.dp),
                        EdgeSide.Bottom to EdgeLength.EdgeLengthDp(24.dp),
                    ),
                    fadeColor,
                ),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            contentPadding = PaddingValues(vertical = verticalPadding),
        ) {
            // No item key is given, so rows are matched by position when the list changes.
            items(items) { item ->
                val containerColor = if (item.isSelected) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
                }
                // The colour fades between full and half opacity when a row's selection flips,
                // instead of switching at once.
                val backgroundColor = animateColorAsState(containerColor)
                Row(
                    modifier = Modifier
                        .height(rowHeight)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(backgroundColor.value)
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    GenericText(
                        Modifier,
                        TextStyleType.TITLE_MEDIUM,
                        null,
                        item.label,
                        null,
                        null,
                        true,
                        true,
                    )
                    // Only the selected day shows the check mark.
                    if (item.isSelected) {
                        Icon(
                            painter = painterResource(R.drawable.ic_green_check_v2),
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 8.dp).size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }
}
