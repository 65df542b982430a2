/*
 * Handles four unrelated callbacks chosen by mode, with target holding a different context object
 * in each. It can be a recording to map into the program state, a dialog fragment to navigate and
 * close, a resume-player target whose player object goes into a Bundle, or a cast view model whose
 * session result is set from an open-session response. Each branch casts both target and argument,
 * so a mismatched pair throws ClassCastException.
 */
package app.epg

import android.os.Bundle
import com.google.android.gms.internal.measurement.n5_2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import epg.ui.EpgProgramUiState
import navigation.NavigationTarget
import navigation2.Destination
import app.ui.base.BaseDialogFragment
import cast.CastViewModel

class SessionResponseHandler(private val target: Any?, private val mode: Int) : (Any?) -> Any? {
    /**
     * Runs the handler selected by [mode].
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                val recordingData = target as WAMRecording?
                return uiState.copy(
                    currentRecordVO = if (recordingData != null) n5_2.b(recordingData) else null
                )
            }
            1 -> {
                val it = p1 as Destination
                val fragment = target as BaseDialogFragment
                // The fragment is dismissed on both paths. An empty destination skips navigation,
                // and a missing actionHandler also skips it without error.
                if (it is Destination.EmptyDestination) {
                    fragment.dismiss()
                } else {
                    val listener = fragment.actionHandler
                    if (listener != null) {
                        listener.navigate(it)
                    }
                    fragment.dismiss()
                }
                return Unit
            }
            2 -> {
                val bundle = p1 as Bundle
                val playerData = (target as NavigationTarget.ResumePlayer).playerVO
                // The player object is stored under the key PLAYER_VO, which readers of this
                // Bundle must use.
                bundle.putParcelable("PLAYER_VO", playerData)
                return Unit
            }
            else -> {
                val response = p1 as WasABIResponse<*, *>
                val viewModel = target as CastViewModel
                val liveData = viewModel.openSessionResult
                // Each path passes a Pair of flag and text to setValue on the live data's value. A
                // session-limit error sends true with the SM_1001 wording. Any other error sends
                // false with the model's session id, the same shape as a success.
                if (response.hasError) {
                    if (response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT) {
                        val liveDataValue = liveData.value
                        val errorMessage = WasABI.getWordingString("errorPlayer.SM_1001", "errorPlayer.SM_1001")
                        liveDataValue.setValue(Pair(java.lang.Boolean.valueOf(response.hasError), errorMessage))
                    } else {
                        val liveDataValue = liveData.value
                        val openSessionData = response.model as OpenSessionManager
                        liveDataValue.setValue(Pair(java.lang.Boolean.FALSE, openSessionData.id))
                    }
                } else {
                    val liveDataValue = liveData.value
                    val openSessionData = response.model as OpenSessionManager
                    liveDataValue.setValue(Pair(java.lang.Boolean.valueOf(response.hasError), openSessionData.id))
                }
                return Unit
            }
        }
    }
}
