/*
 * Builds the request parameters from programId and starts the use case in the view model's own
 * scope, with RecordingResultHandler in mode 0 as the callback. Because the job is awaited, the
 * caller resumes only after that run has completed.
 */
package app.epg

import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.elements.GetRecordingByProgramIdUseCase

/**
 * Loads the recording of the program [programId] and waits for the result.
 */
class LoadDataCoroutine(
    private val viewModel: EpgProgramViewModel,
    private val programId: String
) {
    public final suspend fun invoke() {
        val viewModelScope = viewModel.viewModelScope
        val inputData = GetRecordingByProgramIdUseCase.RecordingByProgramIdParams(programId)
        val job = UseCase.executeAsync(
            viewModel.getRecordingByProgramIdUseCase,
            viewModelScope,
            inputData,
            RecordingResultHandler(viewModel, 0)
        )
        job.await()
    }
}
