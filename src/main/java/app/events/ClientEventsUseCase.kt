/*
 * Passes a recording id and timestamp to ClientEventApi.clientEvents, then reports success.
 */
package app.events

import app.api2.ClientEventApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ClientEventsUseCase(
   val repository: ClientEventApi
) : SuspendUseCase<Unit, ClientEventsUseCase.Params> {
  override suspend fun run(params: Params): Result2<Unit> {
    // Any exception from this call escapes run, so no failure result is built.
    repository.clientEvents(params.recordingId, params.timestamp)
    return Result2.Success(Unit)
  }

  class Params(
    val recordingId: String,
    val timestamp: Long
  ) {

  }
}
