package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.epg.ResultMapLambda
import app.recording2.RecordingOrder
import app.result2.Result2
import com.orange.es.wasabi.rtv.model.ExtendedProgram2

/**
 * Loads the program and, if found, orders a recording for it; failures are ignored.
 */
internal class ProgramRecordHandler(
    private val programId: String,
    private val viewModel: ContentDetailViewModel,
    private val recordEnabled: Boolean,
) : (Result2<ExtendedProgram2?>) -> Unit {
    override fun invoke(result: Result2<ExtendedProgram2?>) {
        if (result is Result2.Success) {
            // The copy replaces parentalCode with programId, which is also passed as parentalCode
            // in the order.
            val program = result.value?.copy(parentalCode = programId)
            if (program != null) {
                // The program id serves as both recordingId and contentId.
                val recordingId = program.id.toString()
                val startDate = program.startDate
                val endDate = program.endDate
                // postValue is used, so the loading flag may be applied later on the main thread.
                viewModel.getLoadingSource().postValue(true)
                viewModel.orderRecordingUseCase.invoke(
                    scope = viewModel.viewModelScope,
                    params = RecordingOrder.Params(
                        recordingId = recordingId,
                        parentalCode = programId,
                        startRecording = recordEnabled,
                        advanceSeconds = startDate,
                        delaySeconds = endDate,
                        contentId = recordingId,
                    ),
                    onResult = RecordingResultHandler(
                        startRecording = recordEnabled,
                        viewModel = viewModel,
                    ),
                )
            } else {
                // Only a successful lookup with no program reaches here.
                viewModel.reduceState(ResultMapLambda(3))
            }
        }
    }
}
