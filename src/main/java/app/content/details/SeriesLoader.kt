/*
 * Builds series detail content as a WamSps by chaining steps. It fetches series info by id,
 * resolves channel data from the series' channel id, and loads seasons with that data and the
 * series' content list. It then hands everything to the inherited loadContentDetails. A failure
 * from the series info or season step stops the chain and is returned as is. Only the series and
 * season use cases are kept in this class; the others go to the superclass constructor.
 */
package app.content.details

import app.channel.favorite.ChannelDataUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.recordings.ContentListUseCase
import app.result2.Result2
import app.result2.map
import app.wam.video.WamSeriesSeason
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdInfoUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase.AssetListUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.GetPageInfo
import app.usecase.ItemDetailUseCase
import app.usecase.ItemListUseCase
import app.usecase.NextToWatchUseCase
import app.usecase.PageLoader
import app.usecase.SeasonsLoader
import app.usecase.VideoAssetUseCase
import app.usecase.VideoRecommendationUseCase
import app.cache.tcs.GetCachedTcsAction
import app.metrics.PlatformImage
import app.wam.video.WamSeriesInfo
import app.wam.video.WamSps
import domain.appconfig.GetCachedAppConfigUseCase
import javax.inject.Inject

class SeriesLoader @Inject constructor(
    seriesLogic: ItemDetailUseCase,
    videoInfoLogic: PageLoader,
    seasonLogic: SeasonsLoader,
    recommendationsLogic: VideoRecommendationUseCase,
    channelLogic: ChannelDataUseCase,
    contentLisLogic: AssetListUseCase,
    getWishListLogic: ItemListUseCase,
    getServiceLogic: GetPageInfo,
    getWatchingSeriesLogic: NextToWatchUseCase,
    getWatchingContentListLogic: ContentListUseCase,
    entityAvailabilitiesLogic: EntityAvailabilityUseCase,
    getVideoAssetInfoLogic: VideoAssetUseCase,
    getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    cachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    getClientDataHouseHoldInfoBusinessLogic: HouseholdDataUseCase,
    getClientDataBusinessLogic: HouseholdInfoUseCase,
    getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    cachedTCSBusinessLogic: GetCachedTcsAction
) : ContentDetailsLogic(
    videoInfoLogic,
    recommendationsLogic,
    channelLogic,
    contentLisLogic,
    getWishListLogic,
    getServiceLogic,
    getWatchingSeriesLogic,
    getWatchingContentListLogic,
    entityAvailabilitiesLogic,
    getHouseholdSubscriptionsBusinessLogic,
    cachedAppConfigurationBusinessLogic,
    getVideoAssetInfoLogic,
    getClientDataBusinessLogic,
    getClientDataHouseHoldInfoBusinessLogic,
    getSelectedProfileBusinessLogic,
    cachedTCSBusinessLogic
) {

    /**
     * These two are stored here because the superclass constructor does not receive them.
     */
    private val seriesLogic = seriesLogic
    private val seasonLogic = seasonLogic


    /**
     * Key for a series: getId yields seriesId and getType yields modelId. The season number stays
     * as text until loadSeries parses it.
     */
    data class Params(val seriesId: String, val modelId: String, val seasonNumberToRequest: String? = null) : ContentKey {
        override fun getId(): String = seriesId

        override fun getType(): String = modelId
    }

    /**
     * Each step runs only after the previous one succeeds, so the first failure met is the result.
     */
    override suspend fun loadSeries(key: ContentKey): Result2<WamSps> {
        val seriesId = key.getId()

        val seriesInfo : WamSeriesInfo = when (
            val either = seriesLogic.repository.getSeriesInfo(seriesId)) {
            is Result2.Failure -> return Result2.Failure(either.error)
            is Result2.Success -> either.value
        }

        // The channel id may be null and is passed on as is. The pair may also be null, and then
        // the image handed to buildSeasonResult is null.
        val moreDataPair = getChannelDataPair(seriesInfo.channelId?.value)

        // Only this class's Params supplies a season number. "3" becomes 3, while a non-numeric
        // value such as "S3", or any other key type, gives null. A missing series id value falls
        // back to an empty string for the content list.
        val seasons =  when (
            val either = seasonLogic.run(
                SeasonsLoader.Params(key.getId(),
            moreDataPair,
            getContentList(seriesInfo.id.value ?: ""),
                    seasonNumberToRequest = if (key is Params) key.seasonNumberToRequest?.toIntOrNull() else null ))) {

            is Result2.Failure -> return Result2.Failure(either.error)
            is Result2.Success -> either.value
        }

        // The key's type is passed as model and its id as modelId.
        return buildSeasonResult(seasons, seriesInfo, moreDataPair?.second, key.getType(), key.getId())

    }



    private suspend fun buildSeasonResult(
        seasons: List<WamSeriesSeason>,
        seriesInformation: WamSeriesInfo,
        image: PlatformImage?,
        model: String, modelId: String
    ) : Result2<WamSps> {
       return loadContentDetails(seasons, seriesInformation, image,
           model,modelId).map {
           it
       }

    }

}
