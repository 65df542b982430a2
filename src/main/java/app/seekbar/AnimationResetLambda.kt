/*
 * Suspend callback that resyncs the scrub fraction with the configured progress
 */
package app.seekbar

import app.slider.data.SeekBarState
import kotlinx.coroutines.CoroutineScope

class AnimationResetLambda(
    private val state: ScrubState,
    private val config: SeekBarState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A held press keeps the fraction the drag set
        if (!state.pressed) {
            state.fraction = config.progress
        }
    }
}
