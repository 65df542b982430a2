/*
 * Jumps the day list to the first day marked selected; if no day is selected, the list stays where
 * it is.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import app.viewmodel.DayItemVo

suspend fun ScrollToSelectedDay(
    days: List<DayItemVo>,
    listState: LazyListState
) {
    val selectedIndex = days.indexOfFirst { it.isSelected }
    if (selectedIndex >= 0) listState.scrollToItem(selectedIndex)
}
