/*
 * Shows the Playable entries of gridItems in a fixed-column lazy grid, fading it in over 280 ms
 * once at least one exists. Reaching the grid bottom triggers onLoadMore. Per-item reveal states
 * are derived from the grid state and keys, then passed with the click callbacks to
 * NavigationGridContent, which fills the grid.
 */
package app.navigation.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.content.model.ActionItem
import app.content.model.Playable
import app.content.model.Section
import navigation2.Destination
import app.compose.utils.onGridBottomReached
import app.compose.utils.rememberRevealOnVisibleState

/**
 * A null modifier falls back to a plain Modifier.
 */
@Composable
internal fun SceneGridContent(modifier: Modifier?, gridItems: List<Any>, isTablet: Boolean, spanCount: Int, onActionClick: (Destination) -> Unit, onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit, onLoadMore: (() -> Unit)?) {
    // Recomputed only when gridItems changes, and every non-Playable entry is dropped here.
    val playables = remember(gridItems) { gridItems.filterIsInstance<Playable>() }
    // An empty list gives alpha 0, so the grid stays laid out but invisible until content arrives.
    val alpha by animateFloatAsState(targetValue = if (playables.isNotEmpty()) 1.0f else 0.0f, animationSpec = tween<Float>(durationMillis = 280), label = "grid_content_alpha")
    val gridState = rememberLazyGridState()
    // With onLoadMore null, reaching the bottom does nothing.
    gridState.onGridBottomReached { onLoadMore?.invoke() }
    // Key "<action id>_<index>"; an item without an action id gives "_<index>".
    val keySelector: (Any, Int) -> String = remember { { item, index -> ((item as? ActionItem)?.action?.action?.id ?: "") + "_" + index } }
    // The index suffix keeps keys distinct when ids repeat or are missing. For example, id "abc"
    // at index 3 gives "abc_3".
    val revealStates = rememberRevealOnVisibleState(gridState = gridState, items = playables, keySelector = keySelector)
    // The 56 dp bottom padding leaves extra space below the last row.
    LazyVerticalGrid(columns = GridCells.Fixed(spanCount), modifier = (modifier ?: Modifier).fillMaxSize().graphicsLayer(alpha = alpha), state = gridState, contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 56.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), content = NavigationGridContent(playables, revealStates, onActionClick, onItemClick))
}
