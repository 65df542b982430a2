/*
 * Shows a vertical list of sections on a black background. The list fades in once rows arrive, and
 * more are paged in when the user scrolls to the bottom. A reveal map, keyed by section id and fed
 * from the list state, is handed to every row. Two overlays fade in or out depending on whether
 * rows exist and a load is running.
 */
package app.navigation.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.compose.utils.onBottomReached
import app.compose.utils.rememberRevealOnVisibleState
import app.content.model.ActionItem
import navigation2.Destination
import app.content.model.Section

@Composable
public fun NavigationRows(
    rows: List<Section>,
    showLoading: Boolean,
    showHighlights: Boolean,
    selectable: Boolean,
    limit: Int?,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
    onLoadNextPage: () -> Unit,
    modifier: Modifier? = null,
) {
    val gridState = rememberLazyListState()
    // Animates over 280 ms between 0 with no rows and 1 otherwise, applied to the list as layer
    // alpha.
    val contentAlpha: Float by
        animateFloatAsState(
            targetValue = if (rows.isEmpty()) 0f else 1f,
            animationSpec = tween(durationMillis = 280),
            label = "rows_content_alpha",
        )
    // Ignored while showLoading is true, so reaching the bottom during a load does not request the
    // same page again.
    gridState.onBottomReached(onLoadMore = { if (!showLoading) onLoadNextPage() })
    // A section with a null id maps to the empty string, so several such sections share one key.
    val visibleItemKeys: SnapshotStateMap<String, Boolean> =
        rememberRevealOnVisibleState(gridState, rows) { item, _ -> (item as Section).id.orEmpty() }
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(Color.Black)
    ) {
        LazyColumn(
            state = gridState,
            contentPadding = PaddingValues(bottom = 56.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(alpha = contentAlpha)
        ) {
            // Each section is drawn by its row composable; the reveal state is keyed by row id.
            NavigationItems(rows, visibleItemKeys, selectable, limit, showLoading, onActionClick, onItemClick)
        }
        // Needs rows to be non-empty while the loading overlay needs them empty, so the two
        // overlays never show together.
        AnimatedVisibility(
            visible = showHighlights && !showLoading && !rows.isEmpty(),
            enter = fadeIn(animationSpec = tween(durationMillis = 220)),
            exit = fadeOut(animationSpec = tween(durationMillis = 220)),
            content = NavigationRowsLambdas.noResultsLambda,
        )
        // Loading with rows already on screen, as during paging, shows no overlay.
        AnimatedVisibility(
            visible = rows.isEmpty() && showLoading,
            enter = fadeIn(animationSpec = tween(durationMillis = 220)),
            exit = fadeOut(animationSpec = tween(durationMillis = 220)),
            content = NavigationRowsLambdas.loadingRowLambda,
        )
    }
}
