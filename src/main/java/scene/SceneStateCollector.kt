/*
 * Reads the holder's current value once per call and passes it to the callback, without observing
 * later changes.
 */
package scene

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SceneStateCollector(
    private val callback: (SceneLandingUiState) -> Unit,
    private val stateHolder: State<SceneLandingUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = stateHolder.value
        callback(state)
    }
}
