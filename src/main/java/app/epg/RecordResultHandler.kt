/*
 * Handles the result of a record request on the EPG program view model. Success reduces state,
 * logs a recordEPG action for the current program, optionally asks for a recordings refresh, and
 * relaunches data loading for the channel. A failure puts an error message into state.
 */
package app.epg

import androidx.lifecycle.viewModelScope
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse
import epg.ui.EpgEffect
import kotlinx.coroutines.launch

internal class RecordResultHandler(
    private val viewModel: EpgProgramViewModel,
    private val forceRefresh: Boolean,
    private val channelId: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as Result2<*>
        when (result) {
            is Result2.Success -> {
                result.value as WasABIResponse<*, *>
                viewModel.reduceState(reducer = SelectionStateReducer2(0))
                viewModel.stateFlow.value.epgProgram?.let { viewModel.trackProgramAction(program = it, action = "recordEPG") }

                if (forceRefresh) {
                    viewModel.sendEvent(event = EpgEffect.RefreshRecordings)
                }

                viewModel.viewModelScope.launch(block = LoadDataCoroutine(viewModel, channelId, null))
            }
            is Result2.Failure -> {
                val errorWasabi = result.error
                // The MAX_QUOTA_EXCEEDED code is replaced by the storage error wording. Any other
                // message passes through unchanged, and a null error or message becomes an empty
                // string.
                val error = if (errorWasabi?.message == "MAX_QUOTA_EXCEEDED") {
                    WasABI.getWordingString("common.record.errorStorage")
                } else {
                    errorWasabi?.message.orEmpty()
                }
                viewModel.reduceState(SelectionStateReducer(error, 0))
            }
        }
        return Unit
    }
}
