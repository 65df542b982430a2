/*
 * Paints a seek bar in layers on each call: a gray full track, an optional secondary segment, the
 * accent progress line and thumb, black ticks for timed pairs, highlight clusters and an optional
 * live badge. Later draw calls paint over earlier ones, which is why the selected cluster and the
 * badge come last. The scrub fraction, the secondary progress and the selected cluster index are
 * read at draw time from shared state objects, so other code changes the picture by writing to
 * them.
 */
package app.seekbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.slider.data.SeekBarState
import kotlin.math.abs

/**
 * Holds state holders rather than plain values, so every invoke reads the current pairs, times and
 * selection
 */
class ClusterCanvasDrawer(
    private val animation: ScrubState,
    private val config: SeekBarState,
    private val accentColor: Color,
    private val items: List<HighlightCluster>,
    private val boxColor: Color,
    private val textMeasurer: TextMeasurer,
    private val pairs: State<List<Pair<Long, Any>>>,
    private val startTime: State<Long>,
    private val endTime: State<Long>,
    private val selectedIndex: MutableState<Int?>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val centerY = drawScope.size.height / 2f
        val progress = animation.fraction
        val secondaryProgress = config.secondaryProgress
        // The Dp constant is converted with the draw scope's density, so the stroke matches the
        // screen
        val strokePx = drawScope.run { CustomSeekbar.toPx() }

        drawScope.drawLine(Color.Gray.copy(alpha = 0.5f), Offset(0f, centerY), Offset(width, centerY), strokePx, StrokeCap.Round)
        // The secondary segment runs from the left edge to that fraction, for example width 400
        // and secondaryProgress 0.6 end it at x 240
        if (config.isSecondaryThumbVisible) {
            drawScope.drawLine(Color.White.copy(alpha = 0.8f), Offset(0f, centerY), Offset(width * secondaryProgress, centerY), strokePx, StrokeCap.Round)
        }
        // Drawn after the secondary segment so the accent covers it where both overlap
        drawScope.drawLine(accentColor, Offset(0f, centerY), Offset(width * progress, centerY), strokePx, StrokeCap.Round)
        drawScope.drawCircle(accentColor, drawScope.run { ThumbRadius.toPx() }, Offset(width * progress, centerY))

        val currentPairs = pairs.value
        val start = startTimeOf(startTime)
        val end = endTime.value
        // An empty or reversed time span would divide by zero or flip positions, so no ticks are
        // drawn then
        if (end > start) {
            // Tick marks placed proportionally between the start and end times
            currentPairs.forEach { (time, _) ->
                val frac = ((time - start).toFloat() / (end - start)).coerceIn(0f, 1f)
                val x = width * frac
                // Each tick is as tall as the track stroke and 3dp wide, and the butt cap keeps it
                // from spilling past that height
                drawScope.drawLine(
                    color = Color.Black,
                    start = Offset(x, centerY - strokePx / 2),
                    end = Offset(x, centerY + strokePx / 2),
                    strokeWidth = drawScope.run { 3.dp.toPx() },
                    cap = StrokeCap.Butt
                )
            }
        }

        // The selected cluster is skipped in this pass and drawn expanded afterwards, so it sits
        // above its neighbours
        val activeIndex = selectedIndex.value
        items.forEachIndexed { index, cluster ->
            if (activeIndex != null && index == activeIndex) return@forEachIndexed
            drawScope.drawUnifiedCluster(width.toFloat(), centerY, cluster, false, textMeasurer, accentColor, boxColor)
        }
        // An index outside items matches no cluster above, so all clusters stay collapsed and none
        // is drawn expanded
        if (activeIndex != null && activeIndex in items.indices) {
            drawScope.drawUnifiedCluster(width.toFloat(), centerY, items[activeIndex], true, textMeasurer, accentColor, boxColor)
        }

        // The badge is drawn last so it stays above the clusters and the thumb
        if (config.isSecondaryThumbVisible) drawScope.drawLiveBadge(secondaryProgress, width.toFloat(), centerY, textMeasurer, progress)
    }
}

/**
 * Puts a white dot at the cluster position, then either a collapsed marker above it or a bordered
 * bar showing every icon of the cluster
 */
private fun DrawScope.drawUnifiedCluster(
    width: Float,
    centerY: Float,
    cluster: HighlightCluster,
    isExpanded: Boolean,
    textMeasurer: TextMeasurer,
    accentColor: Color,
    boxColor: Color
) {
    // position is taken as a fraction of the track width
    val xPos = width * cluster.position
    drawCircle(Color.White, LabelSpacing.toPx(), Offset(xPos, centerY))

    if (!isExpanded) {
        // A cluster with extra items collapses to a pill holding the anchor icon and a plus sign
        if (cluster.others.isNotEmpty()) {
            val main = cluster.anchor.progressBarIcon
            val plusResult = textMeasurer.measure("+", TextStyle(Color.White, 10.sp, FontWeight.Bold))
            val pPadding = LabelPadding.toPx()
            val pStroke = StrokeWidth.toPx()
            val gap = 4.dp.toPx()

            // For example a 24 px icon, an 8 px gap and a 12 px plus give 44 px of content, and
            // padding is then added on both sides
            val contentWidth = main.width.toFloat() + gap + plusResult.size.width
            val contentHeight = maxOf(main.height.toFloat(), plusResult.size.height.toFloat())
            val barWidth = contentWidth + pPadding * 2
            val barHeight = contentHeight + pStroke * 2
            // The pill is centered on the cluster and its bottom sits TickSpacing above the track
            // center
            val barLeft = xPos - barWidth / 2f
            val barTop = centerY - barHeight - TickSpacing.toPx()

            drawHighlightBar(Offset(barLeft, barTop), Size(barWidth, barHeight), boxColor)
            drawImage(main, topLeft = Offset(barLeft + pPadding, barTop + (barHeight - main.height) / 2f))
            drawText(plusResult, topLeft = Offset(barLeft + pPadding + main.width + gap, barTop + (barHeight - plusResult.size.height) / 2f))
        } else {
            // A lone item shows only its icon, centered on the cluster with its bottom 16dp above
            // the track center
            val bitmap = cluster.anchor.progressBarIcon
            drawImage(bitmap, topLeft = Offset(xPos - bitmap.width / 2f, centerY - bitmap.height - 16.dp.toPx()))
        }
    } else {
        // The anchor joins the other items and ItemComparator fixes their left-to-right order
        val allItems = (listOf(cluster.anchor) + cluster.others).sortedWith(ItemComparator())
        val icons = allItems.map { it.progressBarIcon }
        if (icons.isNotEmpty()) {
            val iPadding = MarkerRadius.toPx()
            val pPadding = LabelPadding.toPx()
            val pStroke = StrokeWidth.toPx()
            // Icon widths plus one MarkerRadius gap between each neighbour, so three 20 px icons
            // with 4 px gaps need 68 px
            val totalWidth = icons.sumOf { it.width.toDouble() }.toFloat() + (icons.size - 1) * iPadding
            val maxHeight = icons.maxOf { it.height.toDouble() }.toFloat()
            val barWidth = totalWidth + pPadding * 2
            // Height follows the tallest icon plus StrokeWidth above and below
            val barHeight = maxHeight + pStroke * 2

            // The returned offset is used as the bar's top-left corner for both the bar and the
            // icons
            val centerOffset = packOffset(xPos, centerY, barWidth, barHeight, width, TickSpacing.toPx())
            drawHighlightBar(centerOffset, Size(barWidth, barHeight), boxColor, accentColor, 2.dp.toPx())

            // Icons are laid out left to right, each vertically centered, and the cursor moves by
            // its width plus the gap
            var currentX = centerOffset.x + pPadding
            icons.forEach { bitmap ->
                drawImage(bitmap, topLeft = Offset(currentX, centerOffset.y + (barHeight - bitmap.height) / 2f))
                currentX += bitmap.width + iPadding
            }
        }
    }
}

private fun DrawScope.drawLiveBadge(liveFrac: Float, width: Float, centerY: Float, textMeasurer: TextMeasurer, currentProgress: Float) {
    // The badge grows when the playback position is close to the live position
    val isMatching = abs(currentProgress - liveFrac) <= 0.03f
    val scale = if (isMatching) 1.3f else 1.0f
    // Font size and paddings share the scale, so a matching badge grows evenly from 12sp to 15.6sp
    val text = textMeasurer.measure("Directo", TextStyle(Color.Black, (12 * scale).sp, FontWeight.Bold))

    val paddingH = 6.dp.toPx() * scale
    val paddingV = 2.dp.toPx() * scale
    val badgeW = text.size.width + paddingH * 2
    val badgeH = text.size.height + paddingV * 2
    // The badge is centered horizontally on the live position and vertically on the track
    val x = width * liveFrac - badgeW / 2f
    val y = centerY - badgeH / 2f

    // A corner radius of half the height gives fully rounded ends
    drawRoundRect(Color.White, Offset(x, y), Size(badgeW, badgeH), CornerRadius(badgeH / 2f, badgeH / 2f))
    // The text is centered on the same point directly, independent of the padding
    drawText(text, topLeft = Offset(width * liveFrac - text.size.width / 2, centerY - text.size.height / 2))
}
