/*
 * Passes a QR token together with a user name and password to the repository through a separate
 * run overload that takes StubParams, and returns the repository's result as it is.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class SuspendedStubUseCase(private val repository: ClientDataApi) : SuspendUseCase<Unit, SuspendedStubUseCase.Params> {

    override suspend fun run(params: Params): Result2<Unit> {
        throw NullPointerException()
    }

    /** Grants the device that showed the QR code (its token) access with the user's credentials. */
    suspend fun run(params: StubParams): Result2<Unit> =
        repository.sendInfoChannelQR(params.token, params.user, params.password)

    /**
     * Holds the token and the credentials. As a plain class it compares by identity, and its
     * default toString prints none of the fields.
     */
    class StubParams(val token: String, val user: String, val password: String)

    class Params {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Params) throw NullPointerException()
            return false
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
