/*
 * Packs many single-argument lambdas into one Function1. Target carries the captured value, and
 * selector picks the branch that casts target and the argument to its own types and forwards them
 * to a layout, selection, semantics, UI or state helper. Some branches build a new state by copy,
 * and others change the captured object and return Unit. The fallback branch turns an
 * InfoToPlayerVO into session parameters and starts the open-session use case in the main view
 * model's scope. A selector paired with the wrong argument type fails with ClassCastException at
 * the first cast.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import asyncusecase.AsyncUseCaseLauncher
import app.ui.base.BaseFragment
import app.channels.AppDcsParams
import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.mapper.replaceDynamicPlaceholder
import content.ContentId
import app.device.DeviceIntent
import app.device.DevicesUiState
import kotlin.jvm.internal.Ref
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.playback.OpenSessionHandler
import profile.ProfileItem
import profile.pin.ProfileSelectionUiState
import app.login.navigation.AppRoute
import app.norvaren.state.UiStateBase

/**
 * Both fields are fixed at construction, so an instance runs the same branch on every call, and
 * the invoke argument is the only input that changes per call.
 */
class OpenSessionLambdas(
    val target: Any,
    val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Selectors above 10 all take the InfoToPlayerVO branch.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> placeFlowItem(target as Ref.ObjectRef<*>, p1 as Placeable)
        1 -> SelectionManager.onSelectableChange(target as SelectionManager, p1 as Long)
        2 -> SearchBarDefaults.onInputFieldFocusChanged(target as Function1<*, *>, p1 as FocusState)
        3 -> ChildSemanticsNode.applyChildSemantics(target as SemanticsPropertyReceiver, p1 as TraversableNode)
        // Branch 4 ignores p1, and a null toolbarListener turns the call into a no-op.
        4 -> {
            (target as BaseFragment).toolbarListener?.onDismiss()
            Unit
        }
        5 -> {
            (target as ImageTextButton).setLeftIcon(p1 as Int)
            Unit
        }
        // Returns a new state with the selected profile; the incoming state is not changed.
        6 -> (p1 as ProfileSelectionUiState).copy(profileSelected = target as ProfileItem)
        7 -> {
            val navIntent = p1 as UiStateBase
            // Only the EMPTY state is accepted; any other state throws instead of navigating.
            if (navIntent != UiStateBase.EmptyState.EMPTY) throw NoWhenBranchMatchedException()
            (target as SnapshotStateList<AppRoute>).add(AppRoute.ProfileRoute)
            Unit
        }
        // The new name comes from the captured intent, not from p1, so applying it twice gives the
        // same terminalName.
        8 -> (p1 as DevicesUiState).copy(terminalName = (target as DeviceIntent.UpdateDeviceName).name)
        // Each call appends one ContentId, and repeated strings are added again because ArrayList
        // keeps duplicates.
        9 -> {
            (target as ArrayList<ContentId>).add(ContentId(p1 as String))
            Unit
        }
        10 -> replaceDynamicPlaceholder(target as Map<String?, String>, p1 as MatchResult)
        else -> with(p1 as InfoToPlayerVO) {
            // Trailers and banners never open a session; the branch still returns Unit.
            if (type != ContentType.TRAILER && type != ContentType.BANNER) {
                // Target is cast to MainActivity only after the trailer and banner check, so those
                // types work with any target.
                val mainViewModel = (target as MainActivity).mainViewModel
                // U7D content opens a CATCHUP session type.
                var sessionType = ContentTypeMapper.toTypeString(
                    if (type == ContentType.U7D) ContentType.CATCHUP else type
                )
                // the id sent depends on the content type
                val contentId = when (type.ordinal) {
                    // The id is chosen from the original type's ordinal, not from the CATCHUP
                    // substitution used for the session type.
                    1, 6 -> channelId
                    3, 4 -> programId
                    else -> id
                }
                // The "npvr" type string is sent upper-cased, as "NPVR"; other types keep the
                // mapper's casing.
                if (sessionType == "npvr") {
                    sessionType = sessionType.uppercase()
                }
                // The launch runs in the main view model's viewModelScope, so work still in flight
                // is cancelled when that view model is cleared. The serial number is read from the
                // shared castSerial at call time.
                AsyncUseCaseLauncher.launchAsyncResult(
                    mainViewModel.asyncUseCase,
                    mainViewModel.viewModelScope,
                    null,
                    OpenSessionHandler.SessionParams(
                        type = sessionType,
                        contentId = contentId,
                        serialNumber = AppDcsParams.castSerial
                    ),
                    null,
                    10
                )
            }
            Unit
        }
    }
}
