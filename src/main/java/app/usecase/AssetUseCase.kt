/*
 * Declares a suspend use case that takes one content id and yields a WamVideo in a Result2, with a
 * catalog API as its repository.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamVideo
import content.ContentId

class AssetUseCase(val repository: CatalogApi) :
    SuspendUseCase<WamVideo, AssetUseCase.AssetParams> {

    /**
     * Holds the one id the use case is asked for.
     */
    data class AssetParams(
        val assetId: ContentId
    )

    override suspend fun run(params: AssetParams): Result2<WamVideo> {
        TODO("To be implemented")
    }
}
