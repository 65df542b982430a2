/*
 * Writes one client-data value for a user through the run overload taking WamUpdateParams, which
 * forwards to setClientData. The interface's run takes OttLookupParams instead, so the parameter
 * type a caller passes selects which overload is used.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class OttLookupUseCase(private val repository: ClientDataApi) : SuspendUseCase<Unit, OttLookupUseCase.OttLookupParams>  {

    override suspend fun run(params: OttLookupParams): Result2<Unit> = throw NullPointerException()

    /** Stores one client-data value of the household under its key. */
    suspend fun run(params: WamUpdateParams): Result2<Unit> =
        repository.setClientData(params.userName, params.key, params.value)

    /**
     * Fields are ordered key, value, userName, while setClientData takes userName first; run
     * reorders them. Because value is typed Any, any object can be passed.
     */
    data class WamUpdateParams(val key: String, val value: Any, val userName: String)

    class OttLookupParams {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is OttLookupParams) {
                throw NullPointerException()
            }
            return false
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
