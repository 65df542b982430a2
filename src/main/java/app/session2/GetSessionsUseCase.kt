/*
 * Fetches an account's sessions as a suspend use case, and run passes the account id straight to
 * the session API's getSessions.
 */
package app.session2

import app.api2.SessionApi
import app.usecase2.SuspendUseCase
import wam.WamSession

class GetSessionsUseCase(private val sessionRepository: SessionApi) :
    SuspendUseCase<List<WamSession>, GetSessionsUseCase.Params> {

    data class Params(val accountId: String)

    override suspend fun run(params: Params) = sessionRepository.getSessions(params.accountId)
}
