/*
 * Fills a lazy list with one item per section, then adds a trailing loading item while the landing
 * state reports loading. rowsContent builds a LazyListContent and applies it to its receiver scope
 * at once.
 */
package scene

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.content.model.ActionItem
import app.content.model.Section
import app.navigation.compose2.LoadingRow
import navigation2.Destination

class LazyListContent(
    val items: List<Section>,
    val loadingState: SceneLandingUiState,
    val stateMap: SnapshotStateMap<String, Boolean>,
    val highlighted: Boolean,
    val header: (Destination, ActionItem?) -> Unit,
    val rowContent: (ActionItem, Section?, Int?, Int?) -> Unit
    ) : Function1<LazyListScope, Unit> {

    override fun invoke(
        scope: LazyListScope
    ) {
        val count = items.size
        // No key function is passed, so rows are keyed by position. Each row builds a
        // SceneRowItemContent from the shared state and callbacks, then invokes it with the item
        // scope and index.
        scope.items(count, null, ListIndexAction(items)) { index ->
            SceneRowItemContent(items, stateMap, highlighted, header, rowContent)(this, index)
        }

        if (loadingState.isLoading) {
            // The fixed key "loading" keeps this trailing item separate from the position-keyed
            // rows.
            scope.item("loading", null) { LoadingRow() }
        }
    }
}

/** The landing's rows, then a loading row while a page loads. */
fun LazyListScope.rowsContent(
    rows: List<Section>,
    uiState: SceneLandingUiState,
    rowsWithReveal: SnapshotStateMap<String, Boolean>,
    isTablet: Boolean,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
) = LazyListContent(rows, uiState, rowsWithReveal, isTablet, onActionClick, onItemClick).invoke(this)
