/*
 * Use case that returns a list of recordings for a state object, backed by a recordings
 * repository.
 */
package app.program

import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.IRecordingsRepository

class RecordingsUseCase(
    val repository: IRecordingsRepository
) : SuspendUseCase<List<WAMRecording>, RecordingsUseCase.RecordingsState> {

    override suspend fun run(params: RecordingsState): Result2<List<WAMRecording>> {
        TODO("Not yet implemented")
    }

    /**
     * Has no fields, so every instance carries the same input.
     */
    class RecordingsState
}
