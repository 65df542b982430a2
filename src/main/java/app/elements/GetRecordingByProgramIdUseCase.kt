/*
 * Looks up a locally stored recording for a program id and wraps it in a success result.
 */
package app.elements

import app.async.UseCase
import app.program.RecordingsUseCase
import app.result2.Result2
import com.orange.es.wasabi.model.WAMRecording

class GetRecordingByProgramIdUseCase(
    private val getRecordingByProgramIdBusinessLogic: RecordingsUseCase,
) : UseCase<GetRecordingByProgramIdUseCase.Params, WAMRecording?>() {

    override suspend fun perform(params: Params): Result2<WAMRecording?> {
        val programId = params.programId
        // Only the first match is kept; no match gives null, which is still returned as Success.
        val result = getRecordingByProgramIdBusinessLogic.repository.getRecordById(programId).firstOrNull()
        return Result2.Success(result)
    }

    data class Params(
        val programId: String,
    )
}
