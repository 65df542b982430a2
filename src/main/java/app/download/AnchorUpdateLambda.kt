/*
 * Replaces the anchors of an anchored-drag state with two points: Start at 0 and Action at the
 * negated offset.
 */
package app.download

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

class AnchorUpdateLambda(
        private val anchorState: AnchoredDraggableState<AnchorState>,
        private val offset:Float) : Function0<Unit>{
    override fun invoke() {
            anchorState.updateAnchors(
                DraggableAnchors {
                    AnchorState.Start at 0f
                    // A positive offset puts Action left of Start; for example, offset 80 gives
                    // -80.
                    AnchorState.Action at -offset
                }
            )
    }
}
