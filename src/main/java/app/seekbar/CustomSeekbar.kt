/*
 * Draws a Compose seekbar with a track, a filled progress part, a thumb, an optional hollow
 * secondary thumb, circular highlight markers and a time label shown while dragging. Highlight
 * timestamps are mapped to track fractions between the content start and end dates, sorted, and
 * grouped by flushCluster into HighlightCluster entries. A pointer gesture reports a press and
 * moves as scrub callbacks, and a release as seek followed by stop-scrub, snapping to a marker if
 * the release lands on one. ScrubState holds the pressed flag and shown fraction that the gesture
 * coroutine, the draw block and the LaunchedEffect all read and write. clustersCache is filled
 * during drawing and read on release, so snapping only works after the first frame.
 */
package app.seekbar

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.ViewUtils
import app.slider.data.HighlightMarkVo
import app.slider.data.SeekBarState
import java.text.DateFormat
import java.util.Date
import kotlin.math.abs

private val TrackHeight  = 5.dp
private val ThumbSize    = 7.dp
/**
 * Passed to packThumb as the vertical gap between the bottom of the time label and the top of the
 * track.
 */
internal val LabelSpacing = 5.dp
/**
 * Used as the diameter of each highlight marker circle, so the drawn radius is half of it.
 */
internal val TickSpacing  = 12.dp
private val BarRadius    = 8.dp

// Highlights whose track positions lie at most this far apart are grouped into one cluster
private const val ClusterWindowFraction = 0.06f

/**
 * Draws a rectangle with BarRadius corners for the track, the progress fill and the label pill.
 * The outline stroke is drawn over the fill only when an outline colour is given and its width is
 * above zero.
 */
internal fun DrawScope.drawHighlightBar(
    tl: Offset,
    size: Size,
    fill: Color,
    outline: Color? = null,
    outlineW: Float = 0f
) {
    val r = CornerRadius(BarRadius.toPx())
    drawRoundRect(fill, tl, size, cornerRadius = r)
    if (outline != null && outlineW > 0f)
        drawRoundRect(outline, tl, size, cornerRadius = r, style = Stroke(outlineW))
}

// Top-left of a box of size fw x fh centred above the thumb, kept inside [0, maxX] horizontally
private fun packThumb(thumbSx: Float, trackTop: Float, fw: Float, fh: Float, maxX: Float, thH: Float) =
    Offset((thumbSx - fw / 2f).coerceIn(0f, (maxX - fw).coerceAtLeast(0f)), trackTop - fh - thH)

/**
 * Inner padding added on every side of the time label text.
 */
internal val LabelPadding = 6.dp
/**
 * Stroke widths below use half of this value.
 */
private val StrokeW      = 4.dp
/**
 * Hit radius for snapping a release to a marker, which is wider than the drawn marker radius of
 * TickSpacing / 2.
 */
private val MarkerR      = 8.dp

/**
 * onScrub fires on the press and on each move, but only when scrubbing is enabled. The two
 * nullable callbacks fire only on moves, and only when scrubbing is enabled.
 */
@Composable
fun CustomSeekbar(
    modifier: Modifier = Modifier,
    state: SeekBarState,
    onSeek: (Float) -> Unit,
    onScrub: (Float) -> Unit,
    onStopScrub: (Float) -> Unit,
    onScrubToSeconds: ((Float) -> Unit)?,
    onScrubToFraction: ((Float) -> Unit)?,
) {
    val colorScheme = MaterialTheme.colorScheme
    // The scheme's primary colour fills the progress part, the thumb, the marker rings and the
    // label pill.
    val secondaryColor: Color = colorScheme.primary
    // Colours the unfilled track and the label outline.
    val scrubPillColor = colorScheme.primaryContainer
    val textMeasurer = rememberTextMeasurer()

    // Shared by the gesture coroutine and the draw block, and kept for the life of this
    // composition.
    val scrub = remember { ScrubState() }

    // ── Clusters — recomputed only when highlights or content dates change ────────────────────
    var clustersCache by remember(state.highlights) { mutableStateOf<List<HighlightCluster>?>(null) }
    val context: Context = LocalContext.current
    val contentStart = state.contentStartDate
    val contentEnd   = state.contentEndDate
    // A timestamp becomes (timestamp − start) / (end − start), clamped to [0, 1]. For example, a
    // start of 1000, an end of 11000 and a timestamp of 3500 give 0.25. A null timestamp is placed
    // at 0.
    val clusters = remember(state.highlights, contentStart, contentEnd) {
        ViewUtils.init(context)

        val highlights = state.highlights
        // A span of zero or less gives no clusters, which also keeps the division above from
        // running on a zero span.
        if (highlights.isEmpty() || contentEnd <= contentStart) emptyList() else {
            highlights
                .map { highlight ->
                    val position = highlight.timestamp
                        ?.let { ((it - contentStart).toDouble() / (contentEnd - contentStart)).coerceIn(0.0, 1.0).toFloat() } ?: 0f
                    highlight to position
                }
                .sortedBy { it.second }.let { sorted ->
                    val result = ArrayList<HighlightCluster>()
                    val batch = ArrayList<Pair<HighlightMarkVo, Float>>()
                    // Each position is compared with the first member of the current batch, not
                    // the previous one, so a cluster spans at most the window. With 0.00, 0.05 and
                    // 0.10, the value 0.05 joins the first batch, while 0.10 is 0.10 away from
                    // 0.00 and starts a new batch.
                    sorted.forEach { pair ->
                        if (batch.isEmpty() || abs(batch.first().second - pair.second) <= ClusterWindowFraction) {
                            batch.add(pair)
                        } else {
                            // flushCluster empties the batch, so the current pair starts the next
                            // cluster.
                            flushCluster(batch, result)
                            batch.add(pair)
                        }
                    }
                    // Emits the last open batch. flushCluster ignores it if it is empty.
                    flushCluster(batch, result)
                    result
                }
        }
    }

    // Keep the drawn fraction in sync with the playback progress while the user is not scrubbing
    LaunchedEffect(state.progress) {
        // Skipped while pressed so that playback updates do not pull the thumb away from the
        // finger.
        if (!scrub.pressed) scrub.fraction = state.progress
    }

    // Uses rememberUpdatedState so the pointerInput coroutine always calls the latest lambda
    // without restarting just because the lambda instance changed.
    val doSeek                 by rememberUpdatedState(onSeek)
    val doScrub                by rememberUpdatedState(onScrub)
    val doStopScrub            by rememberUpdatedState(onStopScrub)
    val doScrubToSeconds       by rememberUpdatedState(onScrubToSeconds)
    val doScrubToFraction      by rememberUpdatedState(onScrubToFraction)

    // Read live state values via rememberUpdatedState so the pointerInput coroutine always
    // sees the current value without restarting just because state changed.
    val liveProgress           by rememberUpdatedState(state.progress)
    val liveSecondaryProgress  by rememberUpdatedState(state.secondaryProgress)
    val liveSecondaryActive    by rememberUpdatedState(state.isSecondaryThumbVisible)
    val liveClusters           by rememberUpdatedState(clusters)
    val liveTimeLabelVisible   by rememberUpdatedState(state.isTimeLabelVisible)
    val liveContentStart       by rememberUpdatedState(contentStart)

    val liveContentEnd         by rememberUpdatedState(contentEnd)
    Canvas(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .pointerInput(state.isSeekingEnabled, state.isScrubEnabled, liveClusters) {
                // Clamped, so a touch left or right of the track gives 0 or 1.
                fun fractionOf(x: Float) = (x / size.width.toFloat()).coerceIn(0f, 1f)
                // Treats the content span as milliseconds, as the label's Date(time) does. A span
                // of 60000 at a fraction of 0.5 gives 30 seconds.
                fun secondsOf(fraction: Float) = (liveContentEnd - liveContentStart) * fraction / 1000f
                // Ends a drag without seeking. It restores the thumb to the secondary progress
                // when the secondary thumb is visible, otherwise to the playback progress, and
                // reports that value as the stop position.
                fun cancelDrag() {
                    scrub.pressed = false
                    scrub.fraction = if (liveSecondaryActive) liveSecondaryProgress else liveProgress
                    doStopScrub(scrub.fraction)
                }
                awaitEachGesture {
                    val first = awaitFirstDown()
                    // When seeking is disabled the down is left unconsumed and this gesture is
                    // ignored.
                    if (!state.isSeekingEnabled) return@awaitEachGesture
                    first.consume()
                    scrub.pressed = true
                    scrub.fraction = fractionOf(first.position.x)
                    if (state.isScrubEnabled) doScrub(scrub.fraction)

                    // Only the pointer that started the gesture is followed, so other fingers do
                    // nothing.
                    val id = first.id
                    do {
                        val event  = awaitPointerEvent()
                        // If the tracked pointer is missing from an event, the loop ends and the
                        // drag is cancelled below.
                        val change = event.changes.firstOrNull { it.id == id } ?: break
                        when (event.type) {
                            PointerEventType.Move -> {
                                change.consume()
                                scrub.fraction = fractionOf(change.position.x)
                                // The fraction is updated even when scrubbing is disabled, so the
                                // thumb and label still follow the finger, but no scrub callbacks
                                // fire.
                                if (state.isScrubEnabled) {
                                    doScrub(scrub.fraction)
                                    doScrubToFraction?.invoke(scrub.fraction)
                                    doScrubToSeconds?.invoke(secondsOf(scrub.fraction))
                                }
                            }
                            // Clusters are sorted by position, so the leftmost marker within
                            // MarkerR of the release x wins. clustersCache is null until the first
                            // draw, and then no snapping happens.
                            PointerEventType.Release -> {
                                change.consume()
                                // A release on a highlight marker seeks to that marker
                                clustersCache
                                    ?.firstOrNull { abs(size.width * it.position - change.position.x) <= MarkerR.toPx() }
                                    ?.let { scrub.fraction = it.position }
                                // pressed is cleared before the callbacks, so the cancelDrag check
                                // after the loop does nothing after a normal release.
                                scrub.pressed = false
                                doSeek(scrub.fraction)
                                doStopScrub(scrub.fraction)
                                break
                            }
                            else -> {}
                        }
                    } while (true)
                    // Reached only when the loop ended because the tracked pointer disappeared.
                    if (scrub.pressed) cancelDrag()
                }
            },
        onDraw = {
            clustersCache = clusters
            val currentFraction = scrub.fraction
            val trackHeight = TrackHeight.toPx()
            val trackTop = (size.height - trackHeight) / 2f
            val centerY = size.height / 2f
            val thumbCenterX = (size.width * currentFraction).coerceIn(0f, size.width)

            drawHighlightBar(tl = Offset(0f, trackTop), size = Size(size.width, trackHeight), fill = scrubPillColor)
            drawHighlightBar(tl = Offset(0f, trackTop), size = Size(thumbCenterX, trackHeight), fill = secondaryColor)

            clusters.forEach { cluster ->
                val center = Offset(size.width * cluster.position, centerY)
                // White marker fill, drawn first so the ring below sits on top of it.
                drawCircle(Color.White, radius = TickSpacing.toPx() / 2f, center = center)
                drawCircle(secondaryColor, radius = TickSpacing.toPx() / 2f, center = center, style = Stroke(StrokeW.toPx() / 2f))
            }

            if (state.isSecondaryThumbVisible) {
                // Hollow ring at the secondary progress, clamped to the track width.
                drawCircle(
                    color = Color.White,
                    radius = ThumbSize.toPx(),
                    center = Offset((size.width * state.secondaryProgress).coerceIn(0f, size.width), centerY),
                    style = Stroke(StrokeW.toPx() / 2f)
                )
            }
            drawCircle(secondaryColor, radius = ThumbSize.toPx(), center = Offset(thumbCenterX, centerY))

            if (scrub.pressed && liveTimeLabelVisible && liveContentEnd > liveContentStart) {
                // start + span × fraction. For example, a start of 0, an end of 3,600,000 and a
                // fraction of 0.25 give 900,000 ms, formatted as a short time in the default
                // locale.
                val time = liveContentStart + ((liveContentEnd - liveContentStart) * currentFraction).toLong()
                val layout = textMeasurer.measure(
                    text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(time)),
                    style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, color = Color.White)
                )
                val padding = LabelPadding.toPx()
                val labelWidth = layout.size.width + padding * 2f
                val labelHeight = layout.size.height + padding * 2f
                // The label is centred above the thumb, with its left edge clamped to [0, width −
                // labelWidth]. With a width of 300, a label of 60 and the thumb at 290, the x of
                // 260 is clamped to 240.
                val labelTopLeft = packThumb(thumbCenterX, trackTop, labelWidth, labelHeight, size.width, LabelSpacing.toPx())
                // The pill is drawn before the text so the text stays visible on top of it.
                drawHighlightBar(
                    tl = labelTopLeft,
                    size = Size(labelWidth, labelHeight),
                    fill = secondaryColor,
                    outline = scrubPillColor,
                    outlineW = StrokeW.toPx() / 2f
                )
                drawText(layout, topLeft = Offset(labelTopLeft.x + padding, labelTopLeft.y + padding))
            }
        },
    )
}

/**
 * The anchor is the mark with the smallest priority value, and a tie keeps the first one, which is
 * the leftmost. The cluster's position is its first member's position, not an average. others
 * holds every mark not equal to the anchor.
 */
private fun flushCluster(
    cluster: ArrayList<Pair<HighlightMarkVo, Float>>,
    out: ArrayList<HighlightCluster>
) {
    if (cluster.isEmpty()) return
    val anchor   = cluster.minBy { it.first.priority }
    val position = cluster.first().second

    out.add(HighlightCluster(
        anchor   = anchor.first,
        others   = cluster.map { it.first }.filterTo(ArrayList()) { it != anchor.first },
        position = position
    ))
    // Clearing lets the caller reuse the same list for the next batch.
    cluster.clear()
}
