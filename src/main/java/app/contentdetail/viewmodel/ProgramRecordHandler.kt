/*
 * Orders a recording for a program found by a lookup. A successful lookup that returns a program
 * sets loading, then orders the recording in the view model scope with RecordingResultHandler
 * handling the outcome; a successful lookup with no program only clears loading.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.recording2.RecordingOrder
import app.result2.Result2
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel

internal class ProgramRecordHandler(
    private val programId: String,
    private val viewModel: ContentDetailViewModel,
    private val recordEnabled: Boolean,
) : (Result2<ExtendedProgramOnChannel?>) -> Unit {
    override fun invoke(result: Result2<ExtendedProgramOnChannel?>) {
        if (result is Result2.Success) {
            val program = result.value
            if (program != null) {
                // The program is ordered on its own channel, else on the one the lookup was asked for.
                val recordingId = program.id.toString()
                val startDate = program.startDate
                val endDate = program.endDate
                // The loading flag is set before the recording is ordered.
                viewModel.reduceState { copy(isLoading = true) }
                viewModel.orderRecordingUseCase.execute(
                    scope = viewModel.viewModelScope,
                    params = RecordingOrder.Params(
                        programId = recordingId,
                        channelId = program.channelId ?: programId,
                        recordSeason = recordEnabled,
                        startDate = startDate,
                        endDate = endDate,
                        externalProgramId = program.referenceProgramId,
                    ),
                    onResult = RecordingResultHandler(
                        startRecording = recordEnabled,
                        viewModel = viewModel,
                    ),
                )
            } else {
                viewModel.reduceState { copy(isLoading = false) }
            }
        }
    }
}
