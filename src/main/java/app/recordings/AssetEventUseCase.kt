/*
 * Sends one client event for an asset through the content API and returns success once that call
 * returns, without inspecting what it yields.
 */
package app.recordings

import app.api2.ContentApi
import app.content.ViewSource
import app.result2.Result2
import app.usecase2.SuspendUseCase

class AssetEventUseCase(
    private val repository: ContentApi,
) : SuspendUseCase<Unit, AssetEventUseCase.Params> {
    override suspend fun run(params: Params): Result2<Unit> {
        // Arguments go as id, time, view source, which differs from the field order in Params.
        repository.clientEvents(
            params.externalAssetId,
            params.time,
            params.viewSource,
        )

        return Result2.Success(Unit)
    }

    class Params(
        val externalAssetId: String,
        val viewSource: ViewSource,
        val time: Long,
    )
}
