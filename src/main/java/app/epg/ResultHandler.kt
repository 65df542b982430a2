/*
 * Sends one untyped argument to one of four handlers by type code, casting the stored target to
 * the view model or fragment each one acts on. An EPG alert result updates program state and logs
 * notifyEPG. A third-party deep link becomes a navigation event or an error. The other two
 * handlers update the live player's record button from a boolean and forward cast dialog events to
 * a listener.
 */
package app.epg

import app.home.HomeViewModel
import app.navigation.Event
import app.result2.Result2
import app.vo.ErrorVO
import com.orange.es.orangetv.R
import databinding.PlayerControlsBinding
import deeplink.DeepLinkType
import events.CastDialogEvent
import app.player.LiveFragment
import navigation2.Destination
import search2.SearchCastFragment
import wam.link.WamThirdPartyDeepLink
import wam.model.WamEpgAlert

class ResultHandler(private val target: Any, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(type) {
        0 -> handleEpgAlertSetResult(p1)
        1 -> handlePlaceBook(p1)
        2 -> handleWamDeepLinkResult(p1)
        else -> handleCastDialogEvent(p1)
    }

    private fun handleWamDeepLinkResult(p1: Any?): Unit {
        val result = p1 as Result2<*>
        val holder = target as HomeViewModel
        when (result) {
            is Result2.Success -> {
                val wamDeepLink = result.value as WamThirdPartyDeepLink
                // Only U7D deep links map to a destination, using their content id. Every other
                // link type, like a failure, sets a fresh ErrorVO.
                val destination: Destination.QueryDestination? = when(wamDeepLink.deepLink.type) {
                    DeepLinkType.U7D -> Destination.QueryDestination(wamDeepLink.deepLink.contentId)
                    else -> null
                }
                if (destination != null) {
                    holder.tvodHolder.value = Event(destination)
                } else {
                    holder.errorState.value = ErrorVO()
                }
            }
            is Result2.Failure -> holder.errorState.value = ErrorVO()
        }
        return Unit

    }

    /**
     * True marks playback as paused and shows the checked record icon on nextButton; false
     * reverses both.
     */
    private fun handlePlaceBook(p1: Any?): Unit {
        val fragment = target as LiveFragment
        if (p1 as Boolean) {
            fragment.isPlaybackPaused = true
            val playerBinding = fragment.binding as PlayerControlsBinding
            playerBinding.nextButton.setImageResource(R.drawable.ic_record_checked_new)
        } else {
            fragment.isPlaybackPaused = false
            val playerBinding = fragment.binding as PlayerControlsBinding
            playerBinding.nextButton.setImageResource(R.drawable.ic_record_unchecked_new)
        }
        return Unit
    }

    private fun handleCastDialogEvent(p1: Any?): Unit {
        val event = p1 as CastDialogEvent
        val fragment = target as SearchCastFragment
        when (event) {
            is CastDialogEvent.ItemSelected -> {
                // A selection notifies the listener, if there is one, before dismissing. A plain
                // dismissal skips the listener.
                fragment.listener?.onItemSelected(event.item)
                fragment.dismiss()
            }
            CastDialogEvent.Dismissed -> fragment.dismiss()
        }
        return Unit
    }

    private fun handleEpgAlertSetResult(p1: Any?): WamEpgAlert? {
        val result = p1 as Result2<*>
        val viewModel = target as EpgProgramViewModel
        return when (result) {
            is Result2.Success -> {
                val wamResult = result.value as WamEpgAlert
                // StateMapper type 0 flips the program's notification flag and closes the alert
                // dialog. The action is logged only when a program is present.
                viewModel.reduceState(reducer = StateMapper(0))
                val currentProgram = viewModel.stateFlow.value.epgProgram
                currentProgram?.let { program -> viewModel.trackProgramAction(program = program, action = "notifyEPG") }
                wamResult
            }
            is Result2.Failure -> null
        }
    }
}
