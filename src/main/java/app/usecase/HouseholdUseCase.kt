/*
 * Fetches the household info by passing the call straight to the catalog repository; the Unit
 * input is ignored and the repository's Result2 is returned unchanged.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamHouseholdInfo

class HouseholdUseCase(private val repository: CatalogApi) : SuspendUseCase<WamHouseholdInfo, Unit> {
    override suspend fun run(input: Unit): Result2<WamHouseholdInfo> {
        return repository.getHousehold()
    }
}
