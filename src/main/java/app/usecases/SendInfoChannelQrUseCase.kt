/*
 * Forwards the user, password and token for the info channel QR to a suspended stub business logic
 * and returns its Unit result as is.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.SuspendedStubUseCase

class SendInfoChannelQrUseCase(
    private val sendInfoChannelQRBusinessLogic: SuspendedStubUseCase
) : UseCase<SendInfoChannelQrUseCase.Params, Unit>() {

    override suspend fun perform(param: Params): Result2<Unit> {
        val user = param.user
        val token = param.token
        val password = param.password
        // StubParams takes the token first, then the user and the password, which differs from the
        // order of the fields in Params.
        return sendInfoChannelQRBusinessLogic.run(SuspendedStubUseCase.StubParams(token, user, password))
    }

    data class Params(
        val user: String,
        val password: String,
        val token: String
    )
}
