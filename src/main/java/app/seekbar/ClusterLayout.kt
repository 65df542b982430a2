/*
 * Holds one cluster's index, expansion flag, bounding rectangle and optional per-mark rectangles
 */
package app.seekbar

import androidx.compose.ui.geometry.Rect
import app.slider.data.HighlightMarkVo

data class ClusterLayout(
    val clusterIndex: Int,
    val isExpanded: Boolean,
    val bounds: Rect,
    val itemBounds: List<Pair<Rect, HighlightMarkVo>> = emptyList()
)
