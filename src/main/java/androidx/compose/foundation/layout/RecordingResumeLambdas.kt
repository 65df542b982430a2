/*
 * Bundles several unrelated one-argument callbacks into one Function1 class: the selector fixed at
 * construction picks the branch that invoke runs, and target and p1 are cast to the receiver and
 * argument that branch expects. Branch 0 delegates to offsetInspector. Branch 2 forwards an action
 * string to the fragment's view model. Branch 3 turns a recording lookup result into a flag update
 * plus an asynchronous resume-position request. Nothing checks that target matches selector until
 * invoke casts it.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.platform.InspectorInfo
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.MemberBusinessLogic
import com.orange.es.wasabi.database.DaoInvoker
import com.orange.es.wasabi.model.WAMRecording
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.contentdetail.viewmodel.EpgFlagHandler
import app.playback3.BrariLorFragment
import kotlin.text.`MatcherMatchResult$groups$1`
import app.norvaren.ui.NorvaRenViewModel
import app.pin.ProfileIntent
import app.recording2.RecordingContent
import result.OperationResult
import usecase.UseCaseExecutor

class RecordingResumeLambdas(
    val target: Any,
    val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Any selector outside 0..3 falls to the NorvaRenViewModel branch, so a wrong selector
     * fails only as a ClassCastException there.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> offsetInspector(target as Function1<Any, Any>, p1 as InspectorInfo)
        1 -> `MatcherMatchResult$groups$1`.getValue(target as `MatcherMatchResult$groups$1`, p1 as Int)
        2 -> {
            val action = p1 as String
            val fragment = target as BrariLorFragment
            // When analyticsEnabled is false the action is dropped and the branch still returns
            // Unit.
            if (fragment.analyticsEnabled) {
                (fragment.getViewModel() as ContentDetailViewModel).trackAction(action, fragment.analyticsParams)
            }
            Unit
        }
        3 -> {
            val result = p1 as OperationResult
            val viewModel = target as ContentDetailViewModel
            // A Success holding a recording sets the flag to true before the async request starts,
            // while a Success holding null and a Failure both set it to false.
            if (result is OperationResult.Success) {
                val recording = result.value as WAMRecording?
                if (recording != null) {
                    viewModel.reduceState(EpgFlagHandler(true))
                    val recordingVO = MemberBusinessLogic.toRecordingVO(recording)
                    // The request is keyed by the recording id as a string, and its outcome goes
                    // to a DaoInvoker built from the view model and recordingVO.
                    UseCaseExecutor.executeAsync(
                        viewModel.pcwRecordingsResumePositionUseCase,
                        viewModel.viewModelScope,
                        RecordingContent.Input(recordingVO.recordingId.toString()),
                        DaoInvoker(1, viewModel, recordingVO),
                        4
                    )
                } else {
                    viewModel.reduceState(EpgFlagHandler(false))
                }
            } else if (result is OperationResult.Failure) {
                viewModel.reduceState(EpgFlagHandler(false))
            } else {
                // Only Success and Failure are handled, so any other OperationResult subtype
                // throws here.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
        else -> {
            (target as NorvaRenViewModel).dispatchIntent(p1 as ProfileIntent)
            Unit
        }
    }
}
