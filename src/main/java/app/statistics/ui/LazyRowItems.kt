/*
 * Adds one lazy list entry per statistic to the given scope and renders each through
 * StatisticsItem, sharing one compact flag and one item callback across all entries.
 */
package app.statistics.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.match.MatchStatisticsVO

/** Fills a lazy row with one item per statistic. */
class LazyRowItems(
    private val items: List<MatchStatisticsVO.StatisticsVO>,
    private val compact: Boolean,
    private val itemContent: (MatchStatisticsVO.StatisticsVO) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            StatisticsItem(item, compact, itemContent)
        }
    }
}
