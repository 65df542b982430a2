/*
 * Packs nine callbacks into one function object. `kind` picks a branch, and that branch casts
 * `target` and `param` to the types it expects. Callers must pair each kind with a matching target
 * and argument type, or the casts throw ClassCastException. Every path returns Unit.
 */
package app.callback.handler

import android.os.Bundle
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.text.input.internal.j2_2
import app.navigation.Event
import app.player.LiveFragment
import app.playback3.BrariLorFragment
import app.profile2.WamProfileImageIndex
import profiles.selection.ProfileSelectionViewModel
import app.result2.Result2
import app.viewmodel.AnalyticsEvent
import app.vo.ErrorVO
import app.vps.DetailAction
import app.vps.TransactionState
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import epg.guide.EpgFragment
import epg.guide.EpgGuideViewModel
import info.WebInfoDialogFragment
import search2.ResultClickHandler
import search2.SearchFragment

/**
 * `target` is the object the branch acts on, and `kind` selects the branch. Any kind other than 0
 * to 7 falls to the last branch, which expects a MainActivity.
 */
class ActionHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val player = param as VOPlayerBpkExtended
                val controller = target as VoPlayerController
                val raw = player.currentPosition
                // Works in content time: when ad tunnels are present the raw player position is
                // mapped first, and without them the raw position is used as is.
                val position = controller.adTunnels?.toContentPosition(raw) ?: raw
                // Skip forward 10 seconds when still inside the content
                val targetTime = position + 10_000
                // Example: content at 50,000 with duration 55,000 gives 60,000, which is past the
                // end, so no seek happens. A target in range is mapped back to player time before
                // seeking.
                if (targetTime <= controller.duration) {
                    val adjusted = controller.adTunnels?.toPlayerPosition(targetTime) ?: targetTime
                    player.seekTo(adjusted)
                }
            }
            1 -> {
                val error = param as ErrorVO
                val fragment = target as LiveFragment
                fragment.handleEpgError(error)
            }
            2 -> {
                val analyticsEvent = param as AnalyticsEvent
                val fragment = target as EpgFragment
                val vm = fragment.viewModel
                (vm as EpgGuideViewModel).sendEvent(analyticsEvent)
            }
            3 -> {
                val retry = param as Boolean
                val fragment = target as SearchFragment
                // The flag is set before the selected item is handled, and it stays set even when
                // nothing is selected.
                fragment.needsRefresh = true
                val selected = fragment.selectedItem
                selected?.notNull(ResultClickHandler(retry, fragment))
            }
            4 -> {
                val state = param as TransactionState
                val dialog = target as BrariLorFragment
                // isRent comes from the transaction only in the Verify state. Other states give
                // false, and a Verify state with no transaction gives null.
                dialog.getViewModel().dispatchIntent(
                    DetailAction.CancelTransactionAction(
                        purchaseFlow = false,
                        isRent = if (state is TransactionState.Verify) state.transaction?.isRent else false
                    )
                )
            }
            5 -> {
                val bundle = param as Bundle
                val dialog = target as WebInfoDialogFragment
                // A missing BASE_URL key yields an empty url rather than null.
                val url = bundle.getString("BASE_URL").orEmpty()
                dialog.url = url
            }
            6 -> {
                val result = param as Result2<WamProfileImageIndex>
                val vm = target as ProfileSelectionViewModel
                // On success the images are passed into the view model's state through
                // reduceState. A failure leaves the state untouched.
                when (result) {
                    is Result2.Success -> {
                        val images = result.value
                        vm.reduceState(v(images, 7))
                        Result2.Success(Unit)
                    }
                    is Result2.Failure -> {
                        Result2.Failure<Unit>(result.error, result.details)
                    }
                }
            }
            7 -> {
                val shouldDim = param as Boolean
                val consumer = target as (Boolean) -> Unit
                consumer.invoke(shouldDim)
            }
            else -> {
                // A null event, or null content from it, skips the call.
                val event = param as Event<Unit>?
                val activity = target as MainActivity
                event?.getContentIfNotHandled()?.notNull(j2_2(activity, 8))
            }
        }
        return Unit
    }
}
