/*
 * Maps lifecycle events of its owner onto the shared player state. ON_PAUSE pauses the player.
 * ON_RESUME starts it and sends a LoadProgram intent for the program captured at construction.
 * ON_DESTROY runs releasePlayer with all the states; every other event is ignored.
 */
package app.epg.ui

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.epg.EpgProgramViewModel
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import epg.ui.EpgEvent

@Suppress("DEPRECATION")
class PlayerLifecycleObserver(
    private val viewModel: EpgProgramViewModel,
    private val program: EpgProgramVO,
    private val playerState: MutableState<VOPlayerBpkExtended?>,
    private val positionState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val readyState: MutableState<Boolean>,
    private val handler: Handler,
    private val surfaceState: MutableState<VOSurfaceView?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // With no player yet, pause and start do nothing, but ON_RESUME still reloads the
            // program.
            Lifecycle.Event.ON_PAUSE -> playerState.value?.pause()
            Lifecycle.Event.ON_RESUME -> {
                playerState.value?.start()
                viewModel.dispatchIntent(EpgEvent.LoadProgram(program))
            }
            // Shares releasePlayer with the navigation and completion paths, so destroy clears the
            // same states they do.
            Lifecycle.Event.ON_DESTROY -> releasePlayer(
                positionState,
                errorState,
                readyState,
                handler,
                playerState,
                surfaceState
            )
            else -> Unit
        }
    }
}
