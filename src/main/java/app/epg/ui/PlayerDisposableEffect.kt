/*
 * Ties player cleanup to the composition: whenever the view model key changes or the composable
 * leaves, Compose disposes the StateResetDisposable returned here, which holds the player,
 * surface, position, error and ready states and the handler.
 */
package app.epg.ui

import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import app.epg.EpgProgramViewModel
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended

@Suppress("DEPRECATION")
@Composable
internal fun PlayerDisposableEffect(
    viewModel: EpgProgramViewModel,
    playerState: MutableState<VOPlayerBpkExtended?>,
    positionState: MutableState<Int>,
    errorState: MutableState<String?>,
    surfaceState: MutableState<VOSurfaceView?>,
    readyState: MutableState<Boolean>,
    handler: Handler,
) {
    // Keyed on viewModel, so a new view model disposes the old result and builds a fresh one.
    DisposableEffect(viewModel) {
        StateResetDisposable(
            viewModel,
            positionState,
            errorState,
            readyState,
            handler,
            playerState,
            surfaceState
        )
    }
}
