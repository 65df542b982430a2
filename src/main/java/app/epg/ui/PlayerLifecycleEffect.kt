package app.epg.ui

import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.epg.EpgProgramViewModel
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended

@Suppress("DEPRECATION")
@Composable
internal fun PlayerLifecycleEffect(
    owner: LifecycleOwner,
    viewModel: EpgProgramViewModel,
    program: EpgProgramVO,
    playerState: MutableState<VOPlayerBpkExtended?>,
    positionState: MutableState<Int>,
    errorState: MutableState<String?>,
    surfaceState: MutableState<VOSurfaceView?>,
    readyState: MutableState<Boolean>,
    handler: Handler,
) {
    // Keyed on owner and program id, so a new lifecycle owner or program disposes the old observer
    // and registers a fresh one instead of stacking observers.
    DisposableEffect(owner, program.id) {
        // The observer captures program at creation; a program with another id recreates it
        // through the effect key.
        val observer = PlayerLifecycleObserver(
            viewModel,
            program,
            playerState,
            positionState,
            errorState,
            readyState,
            handler,
            surfaceState
        )
        owner.lifecycle.addObserver(observer)

        // The disposable returned here runs when owner changes or the composable leaves, and
        // receives the same states the observer uses.
        LifecycleDisposable(
            owner,
            observer,
            positionState,
            errorState,
            readyState,
            handler,
            playerState,
            surfaceState
        )
    }
}
