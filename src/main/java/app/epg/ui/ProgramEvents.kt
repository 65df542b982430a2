package app.epg.ui

import android.content.Context
import android.os.Handler
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.navigation.ActionHandler
import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended

/** What the programme sheet's view model tells the sheet: an outcome, or one of [ProgramEvents]. */
sealed class GenericEvent : ComposeStableBase() {
    data class Failure(val message: String?) : GenericEvent()
    data class Success(val data: Any?) : GenericEvent()
    data object Lock : GenericEvent()
    data object Unlock : GenericEvent()
    data class ActionCompleted(val data: Any?, val eventName: String) : GenericEvent()
    data class SingleEvents(val dataEvent: ProgramEvents) : GenericEvent()
}

/** The sheet's single events: navigation, the preview player's steps and the host's requests. */
sealed class ProgramEvents {
    data object NavigateToDetail : ProgramEvents()
    data object OnHaceFoco : ProgramEvents()
    data object CloseOverlay : ProgramEvents()
    data object ShowAlertAndStart : ProgramEvents()
    data class ShowAlertAlreadyOrderUpdate(val message: String) : ProgramEvents()
    /** A play action chosen for the programme, for the sheet's host. */
    data class ProgramClicked(val program: EpgProgramVO) : ProgramEvents()
    /** The preview player's order, as [PlaybackOrderStatus] tells it. */
    sealed class StartPlayer : ProgramEvents()
    data object PauseCurrentPlayback : ProgramEvents()
    data class MuteCurrentPlayback(val isMuted: Boolean, val item: EpgProgramVO?) : ProgramEvents()
    data object RefreshControls : ProgramEvents()
    data object ShowPinModal : ProgramEvents()
    data object UpdateInfoUniqueKey : ProgramEvents()
    data object Unlock : ProgramEvents()
    data class OnListener(val action: Listener) : ProgramEvents()
}

/** Where the preview player's order stands. */
sealed class PlaybackOrderStatus : ProgramEvents.StartPlayer() {
    data object Initialized : PlaybackOrderStatus()
    data object NotInitialized : PlaybackOrderStatus()
    data object Error : PlaybackOrderStatus()
    data object StatusChanged : PlaybackOrderStatus()
}

/** Requests of the preview player's listener to the sheet. */
sealed class Listener {
    data object UpdatePlaybackStatus : Listener()
    data object ForceCloseBottomSheet : Listener()
    data object RemoveView : Listener()
    data object NavigateToChannels : Listener()
}

/** What the sheet tells its host. */
sealed class ViewEvent {
    data object BackPressed : ViewEvent()
}

/** The sheet's own requests to its host: navigation, a programme chosen and the preview player's steps. */
sealed class EpgInternalEvent : ViewEvent() {
    data class NavigateToDetail(val event: ProgramEvents) : EpgInternalEvent()
    data class ShowAlertAndStart(val event: ProgramEvents, val voPlayer: MutableState<VOPlayerBpkExtended?>) : EpgInternalEvent()
    data class ProgramItemClicked(val program: EpgProgramVO) : EpgInternalEvent()
    data class StartPlayback(val isStatus: PlaybackOrderStatus, val voPlayer: MutableState<VOPlayerBpkExtended?>) : EpgInternalEvent()
    data class OnPausePlayback(val setReleaseExec: MutableState<Runnable?>, val isReleased: MutableState<Boolean>) : EpgInternalEvent()
    data class OnMutePlayback(
        val releaseExec: MutableState<Runnable?>,
        val isReleased: MutableState<Boolean>,
        val vooP: MutableState<VOPlayerBpkExtended?>,
        val vo: EpgProgramVO?
    ) : EpgInternalEvent()
    data class OnUnMutePlayback(
        val handler: Handler,
        val isPlaying: MutableState<Boolean>,
        val tempExec: MutableState<Runnable?>,
        val mPlayer: MutableState<VOPlayerBpkExtended?>,
        val videoView: MutableState<VOSurfaceView?>
    ) : EpgInternalEvent()
    data object AddVideoForController : EpgInternalEvent()
    data object ForceCloseBottomSheet : EpgInternalEvent()
    data object RemoveVideo : EpgInternalEvent()
}

/** The message of an already ordered update, shown as a toast. */
class AlertToast(private val context: Context, private val message: String) {
    fun showMessage() = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Hands [manager] the toast of the event's message. */
fun showAlertDialogToast(
    actionHandler: ActionHandler?,
    context: Context,
    dataEvent: ProgramEvents.ShowAlertAlreadyOrderUpdate,
    manager: (AlertToast?) -> Unit
) = manager(AlertToast(context, dataEvent.message))
