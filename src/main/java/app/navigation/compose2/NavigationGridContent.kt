/*
 * Adds one cell per row to a lazy grid. Each cell reads its entry in the shared highlights map to
 * drive a fade-reveal wrapper. It hands clicks to a RowClickHandler that is remembered per row.
 */
package app.navigation.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.utils.fadeReveal
import app.content.model.MediaItem
import app.ui.components.ContentThumbnailCard
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.content.model.ActionItem
import app.content.model.Playable
import app.content.model.Section
import navigation2.Destination

internal class NavigationGridContent(
    private val rows: List<Playable>,
    private val highlights: SnapshotStateMap<String, Boolean>,
    private val onActionClick: (Destination) -> Unit,
    private val onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // With key null, cells are identified by their position in rows, the same index used to
        // build highlight keys.
        lazyGridScope.items(
            count = rows.size,
            key = null,
            itemContent = { index ->
                val rowItem = rows[index]
                val actionObj = rowItem as? ActionItem
                // Must follow the same "id_index" shape as the keys stored in highlights, or no cell
                // is ever revealed; non-action rows use an empty id, e.g. "_5".
                val highlightKey = "${actionObj?.action?.action?.id ?: ""}_$index"
                Box(modifier = Modifier.fadeReveal(visible = highlights[highlightKey] == true), contentAlignment = Alignment.Center) {
                    // isMediaItem is true only for MediaItem rows; other playables are passed with
                    // it false.
                    ContentThumbnailCard(
                        content = rowItem,
                        modifier = Modifier.padding(4.dp),
                        isMediaItem = rowItem is MediaItem,
                        onClick = remember(rowItem, actionObj, onActionClick, onItemClick, index) {
                            RowClickHandler(rowItem, actionObj, onActionClick, onItemClick, index)
                        }
                    )
                }
            }
        )
    }
}
