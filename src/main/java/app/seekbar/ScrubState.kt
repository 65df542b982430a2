package app.seekbar

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the user is currently scrubbing and the fraction of the track the seekbar shows. */
@Stable
class ScrubState {
    /**
     * Both fields are snapshot state, so gesture writes trigger a redraw of the canvas.
     */
    var pressed  by mutableStateOf(false)
    var fraction by mutableFloatStateOf(0f)
}
