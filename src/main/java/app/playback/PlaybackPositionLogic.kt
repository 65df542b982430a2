/*
 * Builds the WAMVideo from which playback resumes for an item. It maps the requested type to a
 * view source and looks up the next episode. It then loads the aggregated video for that episode,
 * or for the requested id, and resolves a pricing type. Finally it refreshes household
 * subscriptions and maps the video with the series view percent. A failure from either the
 * next-episode lookup or the aggregated-video lookup returns null.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.content.ViewSource
import app.mapper4.toWamVideoFromItem
import app.recordings.NextEpisodeUseCase
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams
import app.usecase.ItemUseCase
import app.usecase.PlaceholderUseCase
import app.usecase2.execute
import app.wam.series.WamWatchingSeries
import app.wam.video.WamPricingOptions
import app.wam.video.WamVideoAggregated
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMVideo

class PlaybackPositionLogic(
    private val nextEpisodeLogic: NextEpisodeUseCase,
    private val pricingMatrixLogic: ItemUseCase,
    private val aggregatedLogic: PlaceholderUseCase,
    private val houseHoldLogic: HouseholdSubscriptionsUseCase
) : AsyncUseCase<PlaybackPositionLogic.Params, WAMVideo?>() {
    data class Params(val id: String, val type: String)

    override suspend fun execute(params: Params): WAMVideo? {
        /**
         * Both retroEpg and catchup map to RETRO_EPG, and any unrecognised type is treated as VOD.
         */
        val source = when (params.type) {
            "retroEpg" -> ViewSource.RETRO_EPG
            "npvr" -> ViewSource.RECORDINGS
            "catchup" -> ViewSource.RETRO_EPG
            else -> ViewSource.VOD
        }
        /**
         * A success whose value is not a WamWatchingSeries yields a null series rather than an
         * early return, so the requested id is used below.
         */
        val series = when (val result = nextEpisodeLogic.run(NextEpisodeUseCase.Params(params.id, source))) {
            is Result2.Success -> result.value as? WamWatchingSeries
            is Result2.Failure -> return null
        }
        // The next episode's id takes precedence over the requested one
        val video: WamVideoAggregated = when (val result = aggregatedLogic.repository.getAggregatedVideo(series?.assetId?.value ?: params.id)) {
            is Result2.Success -> result.value
            is Result2.Failure -> return null
        }
        val action = WAMElementAction.SPS
        /**
         * Stays null when there is no series, so the mapper resumes from the start.
         */
        val viewPercent = series?.viewPercent
        val pricingType = resolvePricingType(video.pricingId.value)
        /**
         * The result of the household subscriptions call is discarded here.
         */
        houseHoldLogic.execute(HouseholdSubscriptionsParams(false))
        return video.toWamVideoFromItem(action, viewPercent, deeplink = pricingType)
    }

    /**
     * Returns null when there is no pricing id or the lookup fails. Returns "streaming" when the
     * matrix has no options or the first option has no type. The caller passes the result on as
     * the deeplink.
     */
    private suspend fun resolvePricingType(id: String?): String? {
        return id?.let {
            when (val pricing = pricingMatrixLogic.repository.getPricingMatrix(id)) {
                is Result2.Success -> (pricing.value as WamPricingOptions).pricingOptions.firstOrNull()?.type ?: "streaming"
                is Result2.Failure -> null
            }
        }
    }
}
