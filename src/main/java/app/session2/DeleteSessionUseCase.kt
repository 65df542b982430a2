/*
 * Wraps session deletion as a suspend use case, where run forwards the session id and then the
 * account id to the session API.
 */
package app.session2

import app.api2.SessionApi
import app.usecase2.SuspendUseCase

class DeleteSessionUseCase(private val sessionRepository: SessionApi) :
    SuspendUseCase<Unit, DeleteSessionUseCase.Params> {

    data class Params(val sessionId: String, val accountId: String)

    override suspend fun run(params: Params) = sessionRepository.deleteSession(params.sessionId, params.accountId)
}
