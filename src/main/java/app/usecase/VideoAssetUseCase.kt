/*
 * Looks up one video asset by its external id through the catalog API and returns it in a Result2,
 * passing any failure through unchanged.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamVideoAsset

class VideoAssetUseCase(private val repository: CatalogApi) :
    SuspendUseCase<WamVideoAsset, VideoAssetUseCase.Params> {

    data class Params(
        val externalId: String
    )

    override suspend fun run(params: Params): Result2<WamVideoAsset> {
        /**
         * Passes null as the first argument, so the asset is looked up by external id alone.
         */
        val response =
            repository.getVideoAsset(null, params.externalId)
        return when (response) {
            is Result2.Success -> Result2.Success(response.value)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }
}
