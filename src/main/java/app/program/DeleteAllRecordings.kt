package app.program

import app.api2.RecordingApi
import app.result.Outcome
import app.usecase2.SuspendUseCase

/**
 * UseCase for deleting all the recordings
 */
class DeleteAllRecordings(
        /**
         * Repository for the recordings
         */
        private val repository: RecordingApi
) : SuspendUseCase<Outcome, Unit> {

    /**
     * Returns whatever Outcome the repository reports; no filtering or retry happens here.
     */
    override suspend fun run(params: Unit) = repository.deleteAllRecordings()

}
