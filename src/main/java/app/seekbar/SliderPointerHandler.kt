/*
 * Turns presses and horizontal drags on a seek bar into seeks, marker selection and scrubbing. At
 * the start of each gesture it builds a hit rectangle for every highlight cluster from the current
 * state. A cluster is shown as a lone icon, a collapsed icon-plus badge, or, when selected, an
 * expanded panel of its icons. A press on a cluster seeks, selects it or collapses it, and the
 * gesture then ends. A press anywhere else clears the selection and starts a scrub that writes to
 * scrubState and reports through the callbacks, snapping to a nearby value when the finger lifts.
 */
package app.seekbar

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.slider.data.SeekBarState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Values and callbacks are held as State and read when used, so each gesture sees the latest list,
 * selection, times and handlers.
 */
class SliderPointerHandler(
    private val settings: SeekBarState,
    private val scrubState: ScrubState,
    private val isDragging: State<Boolean>,
    private val currentValue: State<Float>,
    private val targetValue: State<Float>,
    private val items: State<List<HighlightCluster>>,
    private val textMeasurer: TextMeasurer,
    private val selectedIndex: MutableState<Int?>,
    private val currentTime: State<Long>,
    private val startTime: State<Long>,
    private val onSeekChange: State<((Long) -> Unit)?>,
    private val onFractionChange: State<(Float) -> Unit>,
    private val onPressedChange: State<((Boolean) -> Unit)?>,
    private val onDragChange: State<(Float) -> Unit>,
    private val onDragEnd: State<(Float) -> Unit>,
) : PointerInputEventHandler {

    override suspend fun invoke(scope: PointerInputScope) {
        // With seeking disabled, this returns before awaiting any gesture, so nothing here reacts
        // to the pointer.
        if (!settings.isSeekingEnabled) return
        scope.awaitEachGesture {
            // requireUnconsumed = false accepts the press even if another handler already consumed
            // it.
            val down = awaitFirstDown(requireUnconsumed = false)

            // A width of at least 1 keeps the x / barWidth divisions below from dividing by zero
            // when the bar has no width.
            val barWidth = size.width.coerceAtLeast(1)
            val barHeight = size.height
            val cy = barHeight / 2

            // Taps on markers and scrubbing cannot go past this fraction. While dragging it is the
            // live current value, otherwise the target value.
            val currentMaxFrac = if (isDragging.value) currentValue.value else targetValue.value

            val clusterLayouts = items.value.mapIndexed { index, cluster ->
                val isSelected = selectedIndex.value == index
                val clusterX = barWidth * cluster.position
                if (cluster.others.isEmpty()) {
                    val icon = cluster.anchor.icon
                    val iconWidth = icon.width.toFloat()
                    val iconHeight = icon.height.toFloat()
                    val left = clusterX - iconWidth / 2f
                    // Lone icons sit above the vertical centre, one TICK_SPACING clear of it. For
                    // example, width 400 and position 0.25 give clusterX 100, and a 24 px icon
                    // gives left 88.
                    val top = cy - iconHeight - TICK_SPACING.toPx()
                    // The 8 dp pad makes the touch area larger than the icon itself on every side.
                    val hitPad = 8.dp.toPx()
                    val bounds = Rect(
                        left - hitPad,
                        top - hitPad,
                        left + iconWidth + hitPad,
                        top + iconHeight + hitPad,
                    )
                    ClusterLayout(index, false, bounds)
                } else if (isSelected) {
                    // The anchor is always in this list. Items are ordered by timestamp, and null
                    // timestamps sort first.
                    val sortedItems = (listOf(cluster.anchor) + cluster.others).sortedBy { it.timestamp }
                    if (sortedItems.isEmpty()) {
                        ClusterLayout(index, true, Rect.Zero)
                    } else {
                        val markerGap = markerRadius.toPx()
                        val labelPad = labelPadding.toPx()
                        val outlinePx = strokeWidth.toPx()
                        val totalIconWidth = sortedItems.sumOf { it.icon.width.toDouble() }
                        // For example, three 20 px icons with a 6 px gap give 2 * 6 + 60 = 72. The
                        // panel adds labelPad on both sides.
                        val contentWidth = (sortedItems.size - 1) * markerGap + totalIconWidth.toFloat()
                        val maxIconHeight = sortedItems.maxOf { it.icon.height.toDouble() }
                        val panelHeight = outlinePx * 2 + maxIconHeight.toFloat()
                        val tickSpacingPx = TICK_SPACING.toPx()
                        val panelWidth = labelPad * 2 + contentWidth
                        val origin = expandedPanelOrigin(
                            clusterX,
                            cy,
                            panelWidth,
                            panelHeight,
                            barWidth.toFloat(),
                            tickSpacingPx,
                        )
                        val bounds = Rect(origin, Size(panelWidth, panelHeight))
                        // Icons are laid out left to right inside the panel, vertically centered.
                        var itemX = origin.x + labelPad
                        val itemBounds = sortedItems.map { item ->
                            val icon = item.icon
                            // Centres each icon within the panel height.
                            val itemY = (panelHeight - icon.height) / 2 + origin.y
                            val itemRect = Rect(
                                Offset(itemX, itemY),
                                Size(icon.width.toFloat(), icon.height.toFloat()),
                            )
                            // Moves the cursor past this icon and one gap. With 20 px icons and a
                            // 6 px gap, the x values go origin + labelPad, then +26, then +52.
                            itemX = icon.width + markerGap + itemX
                            itemRect to item
                        }
                        ClusterLayout(index, true, bounds, itemBounds)
                    }
                } else {
                    val icon = cluster.anchor.icon
                    val badgeStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    val plusLayout = textMeasurer.measure("+", badgeStyle)
                    val badgePad = labelPadding.toPx()
                    val outlinePx = strokeWidth.toPx()
                    val badgeGap = 4.dp.toPx()
                    val iconWidth = icon.width.toFloat()
                    val iconHeight = icon.height.toFloat()
                    // The badge is as tall as the taller of the icon and the measured "+" text.
                    val contentHeight = max(iconHeight, plusLayout.size.height.toFloat())
                    val badgeWidth = badgePad * 2 + (iconWidth + badgeGap + plusLayout.size.width)
                    val badgeHeight = outlinePx * 2 + contentHeight
                    val badgeTop = cy - badgeHeight - TICK_SPACING.toPx()
                    ClusterLayout(
                        index,
                        false,
                        Rect(
                            Offset(clusterX - badgeWidth / 2, badgeTop),
                            Size(badgeWidth, badgeHeight),
                        ),
                    )
                }
            }

            // Expanded panels are checked first, so a press where a panel overlaps another
            // cluster's bounds goes to the panel.
            val tappedLayout = clusterLayouts.firstOrNull { layout ->
                layout.isExpanded && layout.bounds.contains(down.position)
            } ?: clusterLayouts.firstOrNull { layout ->
                layout.bounds.contains(down.position)
            }

            if (tappedLayout != null) {
                val cluster = items.value[tappedLayout.clusterIndex]
                val isSolo = cluster.others.isEmpty()
                // Both fraction helpers divide by this. If it is not positive, they fall back to 0
                // or to the cluster position.
                val duration = (currentTime.value - readTime(startTime)).toDouble()
                val fractionForTime: (Long) -> Float = { timestamp ->
                    if (duration > 0) ((timestamp - startTime.value).toDouble() / duration)
                        .coerceIn(0.0, 1.0)
                        .toFloat()
                    else 0f
                }
                // Uses the anchor's timestamp when it has one; otherwise it uses the cluster's
                // stored position.
                val fractionFor: () -> Float = {
                    val ts = cluster.anchor.timestamp
                    if (ts != null && duration > 0) {
                        ((ts - startTime.value).toDouble() / duration)
                            .coerceIn(0.0, 1.0)
                            .toFloat()
                    } else {
                        cluster.position
                    }
                }
                if (isSolo) {
                    val fraction = fractionFor()
                    // A marker past currentMaxFrac is ignored. For example, with a cap of 0.6, a
                    // marker at 0.8 does not seek, though the press is still consumed.
                    if (fraction <= currentMaxFrac) {
                        val ts = cluster.anchor.timestamp
                        if (ts != null) {
                            // Seeks by timestamp when onSeekChange is set; otherwise it reports
                            // the fraction.
                            onSeekChange.value?.invoke(ts) ?: onFractionChange.value(fraction)
                        } else {
                            onFractionChange.value(fraction)
                        }
                    }
                    down.consume()
                } else if (tappedLayout.isExpanded) {
                    val tappedItem = tappedLayout.itemBounds
                        .firstOrNull { (rect, _) -> rect.contains(down.position) }
                    if (tappedItem != null) {
                        // An item without a timestamp is treated as timestamp 0.
                        val timestamp = tappedItem.second.timestamp ?: 0L
                        val frac = fractionForTime(timestamp)
                        if (frac <= currentMaxFrac) {
                            onSeekChange.value?.invoke(timestamp) ?: onFractionChange.value(frac)
                        }
                        down.consume()
                    } else {
                        // A press inside the panel but between icons collapses the panel.
                        selectedIndex.value = null
                        onPressedChange.value?.invoke(false)
                        down.consume()
                    }
                } else {
                    // A press on a collapsed badge selects it. The next gesture then lays it out
                    // as an expanded panel.
                    selectedIndex.value = tappedLayout.clusterIndex
                    onPressedChange.value?.invoke(true)
                    down.consume()
                }
                // A press on a marker never starts a scrub.
                return@awaitEachGesture
            }

            // A press away from every marker collapses any open panel before scrubbing starts.
            if (selectedIndex.value != null) {
                selectedIndex.value = null
                onPressedChange.value?.invoke(false)
            }

            // The start is the press x as a fraction of the width, clamped to [0, 1], capped at
            // currentMaxFrac, then snapped. For example, x 300 on a 400 px bar gives 0.75, which
            // is capped to 0.6 and snaps to a marker at 0.58.
            val startFrac = min((down.position.x / barWidth).coerceIn(0f, 1f), currentMaxFrac)
                .let { snapFraction(items.value, isDragging, currentValue, it) }

            // pressed is set before the first fraction is reported. This happens even when
            // scrubbing is disabled, so a plain press still reports startFrac.
            scrubState.pressed = true
            scrubState.fraction = startFrac
            onFractionChange.value(startFrac)

            var dragged = false
            // Runs for each horizontal move until the pointer is lifted or cancelled.
            horizontalDrag(down.id) { change ->
                change.consume()
                // The change is still consumed, but with scrubbing disabled nothing is updated and
                // dragged stays false.
                if (!settings.isScrubEnabled) {
                    return@horizontalDrag
                }
                dragged = true
                // While moving, the fraction is only clamped to [0, currentMaxFrac]. Snapping
                // waits until release.
                val fraction = (change.position.x / barWidth)
                    .coerceIn(0f, currentMaxFrac)
                scrubState.fraction = fraction
                onDragChange.value(fraction)
            }

            // Cleared whether or not the finger moved.
            scrubState.pressed = false

            // A press that never moved keeps startFrac and sends no onDragEnd.
            if (dragged && settings.isScrubEnabled) {
                val finalFrac = snapFraction(
                    items.value,
                    isDragging,
                    currentValue,
                    scrubState.fraction
                )
                scrubState.fraction = finalFrac
                onDragEnd.value(finalFrac)
            }
        }
    }

    // Snaps to the dragged value when it is close, otherwise to a nearby marker.
    private fun snapFraction(
        items: List<HighlightCluster>,
        isDragging: State<Boolean>,
        currentValue: State<Float>,
        fraction: Float,
    ): Float = if (isDragging.value && abs(currentValue.value - fraction) <= 0.03f)
        /**
         * The live dragged value wins over markers. For example, while dragging with current value
         * 0.51, release at 0.52 gives 0.51 even when a marker sits at 0.5. When not dragging, 0.52
         * snaps to that marker at 0.5.
         */
        currentValue.value
    else
        items.firstOrNull { item -> abs(item.position - fraction) <= 0.03f }?.position ?: fraction
}
