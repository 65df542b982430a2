/*
 * Fetches a recording from the recordings repository by its external program id and returns only
 * the first match.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.IRecordingsRepository

class GetRecordingByIdUseCase(
    private val repository: IRecordingsRepository,
) : AsyncUseCase<GetRecordingByIdUseCase.Params, WAMRecording?>() {

    data class Params(
        val externalProgramId: String
    )

    override suspend fun execute(params: Params): WAMRecording? {
        /**
         * Any further matches are ignored, and an empty result gives null.
         */
        val recording =
            repository.getRecordById(params.externalProgramId).firstOrNull()
        return recording
    }
}
