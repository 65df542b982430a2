/*
 * Drag callback that turns the touch x into a seek fraction, stores it in the scrub state, reports
 * it and consumes the event, and does nothing while scrubbing is disabled
 */
package app.seekbar

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import app.slider.data.SeekBarState
import kotlin.jvm.internal.Ref

class DragFractionHandler(
    private val config: SeekBarState,
    private val dragged: Ref.BooleanRef,
    private val animation: ScrubState,
    private val width: Int,
    private val safeEndFraction: Float,
    private val onChange: State<(Float) -> Unit>
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        if (!config.isScrubEnabled) return
        // Sets the shared flag so the caller can see that a drag occurred
        dragged.element = true
        // Touch position as a fraction of the track, never past the allowed end
        val fraction = minOf((change.position.x / width).coerceIn(0f, 1f), safeEndFraction)
        animation.fraction = fraction
        onChange.value(fraction)
        change.consume()
    }
}
