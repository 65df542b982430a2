/*
 * Draws the grid cell for the row at a given index. It first works out from the scope and index
 * change flags whether the cell must be redrawn. The cell is a thumbnail card inside a fade-reveal
 * box, shown or hidden by the shared highlights map. Clicks go to a remembered RowClickHandler.
 */
package app.navigation.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.utils.fadeReveal
import app.content.model.ActionItem
import app.content.model.MediaItem
import app.content.model.Playable
import app.content.model.Section
import app.ui.components.ContentThumbnailCard
import navigation2.Destination

internal class NavigationGridCellContent(
    private val rows: List<Playable>,
    private val highlights: SnapshotStateMap<String, Boolean>,
    private val onActionClick: (Destination) -> Unit,
    private val onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Bits 0b110 track the scope and 0b110000 the index; when the caller left a pair at zero,
        // the composer is asked and the answer stored as 0b100 (changed) or 0b010 (same).
        var paramFlags = flags
        if (flags and 0b110 == 0) {
            paramFlags = flags or if (composer.changed(lazyGridItemScope)) 0b100 else 0b010
        }
        if (flags and 0b110000 == 0) {
            paramFlags = paramFlags or if (composer.changed(index)) 0b100000 else 0b010000
        }

        // The body is skipped only when the masked bits equal 0b10010010: scope same, index same,
        // bit 0b10000000 set by the caller and bit 0 clear; any other mix redraws the cell.
        if (composer.shouldExecute(paramFlags and 0b10010011 != 0b10010010, paramFlags and 0b1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1942245546,
                    paramFlags,
                    -1,
                    "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)"
                )
            }

            // Precondition: index is below rows.size, or this throws.
            val rowItem = rows[index]
            // Must stay paired with endReplaceGroup below on every path through the body.
            composer.startReplaceGroup(-6019418)
            val actionItem = if (rowItem is ActionItem) rowItem else null
            // Rows without an action id give keys such as "_3", which match only entries stored in
            // that same shape.
            val actionId = actionItem?.action?.action?.id ?: ""
            val highlightKey = "${actionId}_$index"
            val actionObj = if (rowItem is ActionItem) rowItem else null

            // Only an entry holding true reveals the cell; a missing key or false leaves it
            // hidden.
            val highlightModifier = Modifier.fadeReveal(
                isVisible = highlights[highlightKey] == true
            )

            Box(
                modifier = highlightModifier,
                contentAlignment = Alignment.Center
            ) {
                ContentThumbnailCard(
                    playable = rowItem,
                    modifier = Modifier.padding(4.dp),
                    selectable = rowItem is MediaItem,
                    onClick = remember(rowItem, actionObj, onActionClick, onItemClick, index) {
                        RowClickHandler(rowItem, actionObj, onActionClick, onItemClick, index)
                    },
                    gridHighlightedSelection = true
                )
            }

            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves this cell's previous output in place.
            composer.skipToGroupEnd()
        }
    }
}
