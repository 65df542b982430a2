/*
 * Reacts to a recording response for either the EPG program view model (type 0) or the content
 * detail view model (any other type). Both paths first reduce state with a fixed reducer, then
 * apply an error reducer if the response has an error. On success, the flag decides whether
 * recordings are signalled as changed before state is refreshed.
 */
package app.epg

import app.contentdetail.viewmodel.ContentDetailViewModel
import app.ui.base.MviViewModel
import com.orange.es.wasabi.util.WasABIResponse
import epg.ui.EpgEffect

internal class WasabiResponseHandler(
    private val target: MviViewModel,
    private val flag: Boolean,
    private val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val response = p1 as WasABIResponse<*, *>
        when (type) {
            0 -> {
                val viewModel = target as EpgProgramViewModel
                viewModel.reduceState(reducer = EpgStateReducer(0))
                if (response.hasError) {
                    viewModel.reduceState(reducer = ErrorStateReducer2(0))
                } else {
                    // The flag is read only on success, so an error response never triggers a
                    // recordings refresh.
                    if (flag) {
                        viewModel.sendEvent(event = EpgEffect.RefreshRecordings)
                    }
                    viewModel.reduceState(reducer = ProgressStateReducer(0))
                }
            }
            else -> {
                val viewModel = target as ContentDetailViewModel
                viewModel.reduceState(reducer = DetailStateReducer(6))
                if (response.hasError) {
                    viewModel.reduceState(reducer = DetailErrorReducer(6))
                } else {
                    if (flag) {
                        viewModel.notifyRecordingsChanged()
                    }
                    viewModel.loadRecordingState()
                }
            }
        }
        return Unit
    }
}
