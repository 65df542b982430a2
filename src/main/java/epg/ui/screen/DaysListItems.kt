/*
 * Adapts a list of days into lazy-list content: invoking it with a LazyListScope adds one item per
 * day, each drawn by DayItemContent with the shared spacing and click callback.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import app.viewmodel.DayItemVo

class DaysListItems(
    private val days: List<DayItemVo>,
    private val itemSpacing: Float,
    private val onDayClick: (DayItemVo) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = days.size,
            key = null,
            contentType = ItemLookupLambda(days),
        ) { index ->
            DayItemContent(days, index, itemSpacing, onDayClick)
        }
    }
}
