package app.navigation.compose2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.content.model.ActionItem
import app.content.model.Playable
import app.content.model.Section
import navigation2.Destination

/**
 * Builds the grid's items; all row data is captured at construction, so a new instance is needed
 * when rows change.
 */
internal class NavigationGridContent(
    private val rows: List<Playable>,
    private val highlights: SnapshotStateMap<String, Boolean>,
    private val onActionClick: (Destination) -> Unit,
    private val onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // Items are addressed by index into rows, so count must match rows.size exactly or the
        // item lookup below goes out of bounds.
        lazyGridScope.items(
            count = rows.size,
            key = null,
            contentType = RecomposeLambda(rows),
            itemContent = composableLambdaInstance(
                key = -1942245546,
                tracked = true,
                block = NavigationItemContent2(rows, highlights, onActionClick, onItemClick)
            ) as (@Composable LazyGridItemScope.(Int) -> Unit)
        )
    }
}
