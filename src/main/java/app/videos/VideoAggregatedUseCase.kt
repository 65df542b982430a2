/*
 * Wraps one catalog API call as a UseCase whose perform passes the ID through and returns the
 * API's Result2 unchanged.
 */
package app.videos

import app.async.UseCase
import app.result2.Result2
import app.api2.CatalogApi
import app.wam.video.WamVideoAggregated

/**
 * Obtains a WamVideoAggregated by video ID.
 */
class VideoAggregatedUseCase(
    private val getVideoAggregated: CatalogApi
) : UseCase<VideoAggregatedUseCase.Params, WamVideoAggregated>() {

    data class Params(val id: String?)

    override suspend fun perform(params: Params): Result2<WamVideoAggregated> {
        /**
         * A null ID is sent to the API as an empty string rather than stopping early.
         */
        val vid = params.id ?: ""
        return getVideoAggregated.getAggregatedVideo(vid)
    }
}
