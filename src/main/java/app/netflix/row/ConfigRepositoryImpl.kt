/*
 * Looks up a stored NetflixRow by content identifier through NetflixRowApi, as a suspend use case.
 */
package app.netflix.row

import app.api2.NetflixRowApi
import app.netflix.NetflixRow
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ConfigRepositoryImpl(
    private val repository: NetflixRowApi
) : SuspendUseCase<NetflixRow, ConfigRepositoryImpl.Params> {

    override suspend fun run(params: Params): Result2<NetflixRow> {
        // A null lookup yields an empty Failure, and any row that is found is returned as Success.
        val netflixRow = repository.getNetflixRow(
            params.contentIdentifier
        ) ?: return Result2.Failure()
        return Result2.Success(netflixRow)
    }

    data class Params(
        val contentIdentifier: String
    )
}
