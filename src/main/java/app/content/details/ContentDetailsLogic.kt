/*
 * Builds a series detail model (WamSps) by combining the results of many injected use cases. The
 * UseCase entry point hands each ContentKey to the abstract loadSeries. The companion extension
 * loadContentDetails takes a season list and series info. It loads page info for the first
 * episode, then watching progress, profile rating, viewing history, media files, recommendations,
 * subscriptions, wish-list state, service info and aggregated availability, and maps them into one
 * WamSps. A page-loader failure is the only Failure that loadContentDetails returns. Other lookups
 * fall back to null, empty or false. Episode objects in the season list are changed in place
 * before they are put into the result.
 */
package app.content.details

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.channel.favorite.ChannelDataUseCase
import app.content.ViewSource
import app.metrics.Duration
import app.model.ParentalRating
import content.ContentId
import app.dto.UserProfile
import app.metrics.PlatformImage as Image
import app.result2.Result2
import app.profile.usecase.GetSelectedProfileUseCase
import app.recordings.ContentListUseCase
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdInfoUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase.AssetListUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.GetPageInfo
import app.usecase.ItemListUseCase
import app.usecase.NextToWatchUseCase
import app.usecase.PageLoader
import app.usecase.VideoAssetUseCase
import app.usecase.VideoRecommendationUseCase
import app.usecase2.execute
import app.wam.aggregated.MovieAvailability
import app.wam.series.WamWatchingSeries
import app.wam.video.WamContent
import app.wam.video.WamSeriesInfo
import app.wam.video.WamSeriesSeason
import app.wam.video.WamServiceInfo
import app.wam.video.WamSps
import app.wam.video.WamVideoAsset
import app.wam.video.WamVideoMovie
import com.orange.es.wasabi.model.frogHorizontal
import domain.appconfig.GetCachedAppConfigUseCase

/**
 * The use cases are held as private properties, so the companion extension loadContentDetails can
 * reach them through its receiver; getSelectedProfileBusinessLogic is a plain constructor
 * parameter and is not stored.
 */
abstract class ContentDetailsLogic(
    private val videoInfoLogic: PageLoader,
    private val recommendationsLogic: VideoRecommendationUseCase,
    private val channelLogic: ChannelDataUseCase,
    private val contentLisLogic: AssetListUseCase,
    private val getWishListLogic: ItemListUseCase,
    private val getServiceLogic: GetPageInfo,
    private val getWatchingSeriesLogic: NextToWatchUseCase,
    private val getWatchingContentListLogic: ContentListUseCase,
    private val entityAvailabilitiesLogic: EntityAvailabilityUseCase,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    private val cachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getVideoAssetInfoLogic: VideoAssetUseCase,
    private val getClientDataBusinessLogic: HouseholdInfoUseCase,
    private val getClientDataHouseHoldInfoBusinessLogic: HouseholdDataUseCase,
    getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val cachedTCSBusinessLogic: GetCachedTcsAction
) : UseCase<ContentDetailsLogic.ContentKey, WamSps>() {

    /**
     * Key passed to perform; identifies content by an id string and a type string.
     */
    interface ContentKey {
        fun getId(): String
        fun getType(): String
    }

    abstract suspend fun loadSeries(key: ContentKey): Result2<WamSps>

    /**
     * Delegates unchanged, so success or failure comes entirely from the subclass's loadSeries.
     */
    override suspend fun perform(params: ContentKey): Result2<WamSps> = loadSeries(params)

    /**
     * Returns the household's allAvailableServices string, or null when the household-info use
     * case yields null.
     */
    private suspend fun GetHouseHoldInfo(): String? {
        return getClientDataBusinessLogic.execute(HouseholdInfoUseCase.Params())
            ?.allAvailableServices
    }

    /**
     * Runs the same household-info call again but reads availableOtts; each call executes the use
     * case anew, once per non-matching availability in countMatchingServices.
     */
    private suspend fun GetHouseHoldInfoSec(): String? {
        return getClientDataBusinessLogic.execute(HouseholdInfoUseCase.Params())
            ?.availableOtts
    }

    /**
     * A null or empty id returns null without calling the channel use case; a failed lookup also
     * gives null, otherwise the channel's name and logo.
     */
    protected suspend fun getChannelDataPair(channelId: String?): Pair<String, Image>? {
        if (channelId.isNullOrEmpty()) return null
        return when (val result = channelLogic.run(ChannelDataUseCase.Params(channelId))) {
            is Result2.Success -> Pair(first = result.value.name, second = result.value.logo)
            is Result2.Failure -> null
        }
    }

    /**
     * Counts the ONGOING availabilities of type MovieAvailability that the household can reach,
     * and reports true only for two or more matches; for example, three availabilities with one
     * match give false.
     */
    private suspend fun countMatchingServices(
        selectedProfile: UserProfile?,
        universalId: String,
        allSubscriptionsIds: List<String>
    ): Boolean {
        var instances = 0
        var primaryServiceList: String?

        val availabilities = entityAvailabilitiesLogic.execute(
            EntityAvailabilityUseCase.Params(universalId, "ONGOING")
        ) ?: return false

        // Fetched once before the loop, unlike the availableOtts lookup in the else branch.
        primaryServiceList = GetHouseHoldInfo()

        availabilities.forEach { svc ->
            if (svc is MovieAvailability) {
                // With a null profile or platform list the comparison is not true, so the
                // availability is checked against availableOtts instead of the primary list and
                // subscription ids.
                if (selectedProfile?.otherPlatforms?.contains(svc.otherPlatformInfo?.name) == true) {
                    // A missing service name becomes the NO_SERVICE sentinel, so the contains
                    // checks always receive a non-null string.
                    val serviceName = svc.serviceName ?: NO_SERVICE
                    // A substring check on the primary playback url; the subscription ids are
                    // matched whole.
                    if ((primaryServiceList != null && primaryServiceList!!.contains(
                            serviceName
                        )) ||
                        allSubscriptionsIds.contains(serviceName)
                    ) instances += 1
                } else if (GetHouseHoldInfoSec()?.contains(svc.serviceName ?: NO_SERVICE) == true) {
                    instances += 1
                }
            }
        }

        // Example: one match from the subscription ids plus one from availableOtts gives instances
        // = 2, so the result is true.
        return instances > 1
    }

    /**
     * Looks up the video asset by external id and returns its media files, or null when the use
     * case yields null.
     */
    private suspend fun getSeriesInfo(episodeId: String): List<WamVideoAsset.WamMediaFiles>? {
        return getVideoAssetInfoLogic.execute(
            VideoAssetUseCase.Params(
                externalId = episodeId
            )
        )?.mediaFile
    }

    /**
     * Queries the repository for a single id; a Failure becomes an empty list, so callers can use
     * firstOrNull directly.
     */
    protected suspend fun getContentList(seriesId: String): List<WamContent> {
        return contentLisLogic.repository.getContentList(listOf(seriesId)).dataOrNull()
            ?: emptyList()
    }

    /**
     * Requests recommendations with the video's asset id, its nrsId as the service, horizontal
     * orientation, the household's services and the parental level; a null result becomes an empty
     * list.
     */
    private suspend fun getRecommendations(video: WamVideoMovie) =
        video.run {
            recommendationsLogic.execute(
                VideoRecommendationUseCase.Params(
                    externalId = assetId?.value,
                    service = nrsId,
                    orientation = frogHorizontal,
                    services = getClientDataHouseHoldInfoBusinessLogic.execute(HouseholdDataUseCase.Params())?.allAvailableServices,
                    prLevel = parental?.value
                )
            )
        } ?: emptyList()

    /**
     * Executes with false and returns every service id; loadContentDetails calls this twice, and
     * each call re-runs the use case.
     */
    private suspend fun getHouseholdSubscriptions(): List<String> {
        return getHouseholdSubscriptionsBusinessLogic.execute(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false))?.getAllServiceIds()
            ?: emptyList<String>()
    }

    /**
     * Fetches VOD viewing history for the given asset ids, limited to their count. A Failure gives
     * an empty list, while a Success whose value is not a List gives null.
     */
    private suspend fun getViewingHistory(episodeListAsset: ArrayList<String>): List<WamWatchingSeries>? {
        return when (val result = getWatchingContentListLogic.repository.getContentList(
            "viewing-history", contentId =
            episodeListAsset, viewSource = listOf(
            ViewSource.VOD), limit =
            episodeListAsset.size
        )) {
            is Result2.Success -> result.value as? List<WamWatchingSeries>
            is Result2.Failure -> emptyList()
        }
    }

    /**
     * A null series id returns null without calling the next-to-watch use case.
     */
    private suspend fun getWatchingSeries(serieID: String?, isU7d: Boolean) =
        serieID?.let { getWatchingSeriesLogic.execute(NextToWatchUseCase.Params(it, isU7d)) }

    private suspend fun isHouseholdSubscribed(
        subscribed: Boolean,
        serviceId: String,
        isOtt: Boolean
    ): Boolean {
        // Subscriptions are always fetched; a failed fetch means not subscribed
        val hhSubscriptions =
            getHouseholdSubscriptionsBusinessLogic.repository.getHouseHoldSubscriptions(false).dataOrNull()
                ?: return false

        // For non-OTT content the fetched subscriptions are not inspected, but the fetch must
        // still succeed. For OTT, the flag also needs a plan or service subscription for
        // serviceId.
        return if (isOtt) {
            subscribed && (hhSubscriptions.findServicePlanSubscription(serviceId) != null || (hhSubscriptions.findServiceSubscription(
                serviceId
            ) != null))
        } else subscribed
    }

    /**
     * True only when the wish list fetched for serviceId holds an item with the same universal id;
     * a failed fetch gives false.
     */
    private suspend fun isInWishList(universalId: String?, serviceId: String) =
        getWishListLogic.repository.getWishList(
            null,
            serviceId
        ).dataOrNull()
            ?.find { it.universalId.value == universalId } != null

    /**
     * A null service name skips the page-info call and gives null.
     */
    private suspend fun getServiceData(serviceName: String?): WamServiceInfo? {
        return if (serviceName == null) null else
            getServiceLogic.execute(GetPageInfo.Params(serviceName))
    }

    /**
     * Changes the episodes of every season in place: it copies progress and view duration from the
     * viewing history and sets rating on the episode matching the given numbers. The values
     * returned by map are discarded.
     */
    private suspend fun markWatchedEpisodes(
        seasonList: List<WamSeriesSeason>,
        notWatched: Int?,
        episodeNumber: Int,
        seasonNumber: Int
    ) {
        val episodeList = seasonList.flatMap {
            it.episodeList.orEmpty()
        }
        // Only episodes with a non-null asset id are queried, but every episode, including those
        // without one, is still matched below.
        val episodeListAsset = ArrayList<String>(episodeList.size)
        episodeList.map {
            it.assetId.value?.let(episodeListAsset::add)
        }

        val viewingHistory = getViewingHistory(episodeListAsset)
        episodeList.map {
            // Matching compares the Int-to-string form with the episode's string fields, so "1"
            // matches but a value like "01" would not.
            viewingHistory?.find { histItem ->
                histItem.currentEpisode.toString() == it.episodeNumber
                        && histItem.currentSeason.toString() == it.seasonNumber
            }?.let { watchingSeries ->
                it.progress = watchingSeries.viewPercent
                it.viewDuration = watchingSeries.viewDuration
            }

            // When notWatched is null, the matching episode's rating is set to null.
            if (episodeNumber.toString() == it.episodeNumber && seasonNumber.toString() == it.seasonNumber) {
                it.rating = notWatched
            }
        }
    }

    /**
     * As an extension on ContentDetailsLogic inside the class, loadContentDetails can call the
     * private helpers and use cases above.
     */
    companion object Fun {
        private const val NO_SERVICE = "NO_SERVICE"

        suspend fun ContentDetailsLogic.loadContentDetails(
            seasonList: List<WamSeriesSeason>,
            seriesInfo: WamSeriesInfo,
            channelLogo: Image?,
            expectedModelId: String,
            episodeId: String
        ): Result2<WamSps> {
            val firstSeason = seasonList.firstOrNull()
            // The first episode of the first season drives the page load; with no seasons or
            // episodes the id is the empty string.
            val videoId = firstSeason?.episodeList?.firstOrNull()?.id?.value ?: ""

            val autoAllSubs = getHouseholdSubscriptions()

            // Only the first subscription fetch and the app-config read run before this, and a
            // page-loader failure returns its error immediately.
            val videoInfo = when (val infoRes = videoInfoLogic.run(
                PageLoader.Params(
                    videoId,
                    autoAllSubs,
                    cachedAppConfigurationBusinessLogic.execute(Unit as Unit),
                    episodeId
                )
            )) {
                is Result2.Failure -> {
                    return Result2.Failure(infoRes.error)
                }

                is Result2.Success -> infoRes.value
            }

            val watchingSeries = getWatchingSeries(
                seriesInfo.id.value,
                videoInfo.contentProvider?.contains("U7D") == true
            )
            // Prefers the next-to-watch action id, then the first episode's asset id, then the
            // empty string.
            val contentId = watchingSeries?.action?.id
                ?: seasonList.firstOrNull()?.episodeList?.firstOrNull()?.assetId?.value ?: ""

            val contentInfo = getContentList(contentId)

            // The profile rating of the first content item becomes the rating set on the current
            // episode by markWatchedEpisodes.
            val notWatched = contentInfo.firstOrNull()?.profileRating
            // Without watching data the first episode's number is parsed with toInt, which throws
            // on a non-numeric string; with no episode at all the value is 1.
            val watchedEpisodeId = watchingSeries?.currentEpisode
                ?: seasonList.firstOrNull()?.episodeList?.firstOrNull()?.episodeNumber?.toInt() ?: 1
            val watchedSeasonId = watchingSeries?.currentSeason
                ?: seasonList.firstOrNull()?.episodeList?.firstOrNull()?.episodeNumber?.toInt() ?: 1

            val isU7d = videoInfo.contentProvider?.contains("U7D") == true

            // Must run before the result is built, because it changes the episodes that end up in
            // seasons.
            markWatchedEpisodes(seasonList, notWatched, watchedEpisodeId, watchedSeasonId)

            val episodeAssetId = seasonList.firstOrNull()?.episodeList?.firstOrNull()?.assetId
            val seriesInfoFromServer = getSeriesInfo(episodeAssetId?.value ?: "")

            // Takes the first media file whose delivery mode is not "Streaming"; canDownload also
            // needs the app config's download flag.
            val convMediaFile =
                seriesInfoFromServer?.run { firstOrNull { file -> file.deliveryMode != "Streaming" } }

            val appConfig = cachedAppConfigurationBusinessLogic.execute(Unit as Unit)
            val tcs = cachedTCSBusinessLogic.execute(Unit as Unit)
            val allSubscriptionsIds = getHouseholdSubscriptions()
            val similarContent = getRecommendations(videoInfo)
            val inWishList = isInWishList(seriesInfo.universalId?.value, expectedModelId)
            val serviceInfo = getServiceData(videoInfo.nrsId)
            val universalId = seriesInfo.universalId?.value
            // The aggregated check only runs when TCS data exists, its showAggregatedVpsButton
            // flag is set and the series has a universal id; otherwise it is false.
            val availabilitiesMatch =
                if (tcs != null && tcs.showAggregatedVpsButton && universalId != null) countMatchingServices(
                    tcs,
                    universalId,
                    allSubscriptionsIds
                ) else false
            // A null isSubscribed counts as false, and a missing nrsId is passed as the empty
            // string.
            val isSubscribed = isHouseholdSubscribed(
                videoInfo.isSubscribed == true,
                videoInfo.nrsId ?: "",
                videoInfo.isOtt
            )

            // OTT series show the service logo unless its url is empty; otherwise the service logo
            // only replaces a channel logo without url
            val logo = if (seriesInfo.isOtt && serviceInfo?.icon?.imageUrl?.isEmpty() != true) serviceInfo?.icon
            else if (channelLogo?.imageUrl.isNullOrEmpty()) serviceInfo?.icon
            else channelLogo

            // Missing ids, images, parental rating and duration are replaced by wrappers holding
            // null or Duration(0), so these fields are never null in the model.
            return Result2.Success(
                WamSps(
                    audios = videoInfo.audios,
                    isOtt = seriesInfo.isOtt,
                    hasAggregatedContent = availabilitiesMatch,
                    channelLogo = logo,
                    id = seriesInfo.id,
                    universalId = seriesInfo.universalId ?: ContentId(null),
                    programId = videoInfo.programId ?: ContentId(null),
                    channelId = videoInfo.channelId ?: ContentId(null),
                    title = seriesInfo.title,
                    rating = seriesInfo.rating,
                    categories = seriesInfo.categories?.let { ArrayList(it) },
                    description = seriesInfo.description,
                    year = seriesInfo.year,
                    parental = seriesInfo.parental ?: ParentalRating(null),
                    duration = videoInfo.duration ?: Duration(0),
                    template = videoInfo.template,
                    nrsId = videoInfo.nrsId,
                    imageUrl = seriesInfo.imageUrl ?: Image(null),
                    services = videoInfo.services,
                    contentProvider = videoInfo.contentProvider,
                    aspectRatio = seriesInfo.aspectRatio,
                    contributors = videoInfo.contributors,
                    recommendations = similarContent,
                    seasons = seasonList,
                    currentSeason = watchingSeries?.currentSeason,
                    currentEpisode = watchingSeries?.currentEpisode,
                    percent = watchingSeries?.viewPercent,
                    viewDuration = watchingSeries?.viewDuration,
                    definition = videoInfo.definition,
                    subtitles = videoInfo.subtitles,
                    isSubscribed = isSubscribed,
                    wishVideo = inWishList,
                    serviceInfo = serviceInfo,
                    imageTitleTreatment = seriesInfo.imageTitleTreatment ?: Image(null),
                    canDownload = convMediaFile != null && (appConfig?.isServiceDownloadEnabled ?: false),
                    hasTrailer = videoInfo.hasTrailer
                )
            )
        }
    }
}

/**
 * Unwraps a Success value and turns any Failure into null, dropping its error.
 */
private fun <T> Result2<T>.dataOrNull(): T? = (this as? Result2.Success)?.value
