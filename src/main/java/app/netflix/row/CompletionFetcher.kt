/*
 * Sends the given devices contract to NetflixRowApi.putNeflixRowById as a suspend use case, and
 * reports Success with Unit whenever that call returns without throwing.
 */
package app.netflix.row

import api.contract.DevicesContract
import app.api2.NetflixRowApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class CompletionFetcher(
    private val repository: NetflixRowApi
) : SuspendUseCase<Unit, CompletionFetcher.Params> {

    override suspend fun run(params: Params): Result2<Unit> {
        return Result2.Success(
            repository.putNeflixRowById(params.devicesContract)
        )
    }

    data class Params(
        val devicesContract: DevicesContract
    )
}
