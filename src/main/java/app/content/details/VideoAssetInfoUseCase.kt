/*
 * Gets one video asset's info by passing the caller's externalId to VideoAssetUseCase and
 * returning that call's result as it is.
 */
package app.content.details

import app.async.UseCase
import app.result2.Result2
import app.usecase.VideoAssetUseCase
import app.wam.video.WamVideoAsset

class VideoAssetInfoUseCase(private val videoAssetInfoLogic : VideoAssetUseCase)
    : UseCase<VideoAssetInfoUseCase.Params, WamVideoAsset>() {

    override suspend fun perform(params: Params): Result2<WamVideoAsset> =
            videoAssetInfoLogic.run(VideoAssetUseCase.Params(params.externalId))

    data class Params(val externalId: String)
}
