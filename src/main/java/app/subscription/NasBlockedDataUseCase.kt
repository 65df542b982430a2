/*
 * Forwards a household id and an OTT id to the client-data API's nasBlockedData call and returns
 * its Result2 unchanged.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class NasBlockedDataUseCase(val repository: ClientDataApi) : SuspendUseCase<Unit, NasBlockedDataUseCase.NasBlockedParams> {

    override suspend fun run(params: NasBlockedParams) : Result2<Unit> = repository.nasBlockedData(params.householdId, params.ottId)

    data class NasBlockedParams( val householdId: String, val ottId: String)
}
