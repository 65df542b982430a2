/*
 * Writes one key/value entry into a household's client data through the repository and returns the
 * repository's result as it is.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class StubUseCase(private val repository: ClientDataApi) : SuspendUseCase<Unit, StubUseCase.SetClientParams> {

    /**
     * Stores value under key in the household's client data; a null value is stored as "".
     */
    override suspend fun run(params: SetClientParams): Result2<Unit> =
        repository.setClientData(params.householdId, params.key, params.value.orEmpty())

    /**
     * A plain class without equals or hashCode, so two instances with equal fields compare as
     * different, and the arguments are ordered id, value, then key.
     */
    class SetClientParams(val householdId: String, val value: String?, val key: String)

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
