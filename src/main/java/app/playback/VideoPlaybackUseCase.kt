/*
 * Resolves a WAMVideo ready for playback, either for a single title or for a series episode. For a
 * single title it prefers the catalog's aggregated video and falls back to a WasABI getVideo call
 * when that video is missing or has no external id. For a series it follows a chain of lookups: a
 * watching-content entry gives the series id, the series gives its seasons, the matching season
 * gives its episodes, and the matching episode is turned into a WamVideoAggregated. Every path
 * then compares the video's security groups with the subscribed service names, decides through
 * orderVideoIfNeeded whether the video counts as ordered (placing an order itself in one case),
 * and runs the household subscriptions use case with local data before mapping the result. All
 * calls are suspend calls made one after another.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.content.ViewSource
import content.ContentId
import app.metrics.Duration
import app.model.ParentalRating
import app.api2.CatalogApi
import app.api2.ContentApi
import app.mapper4.toAdSlots
import app.mapper4.toAttachmentPairs
import app.mapper4.toExtraFieldPairs
import app.mapper4.toWamVideo
import app.mapper4.toWamVideoFromItem
import app.mapping4.isAllowed
import domain.SecurityGroupRef
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedServicesUseCase
import app.usecase.GetVideoTicket
import app.wam.series.WamWatchingSeries
import app.wam.video.WamVideoAggregated
import app.wam.video.WamVideoAsset
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.getVideoTvShowEpisodeList
import com.orange.es.wasabi.getVideoTvShowSeasonList
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.orderVideo
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowEpisodeList
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowSeasonList
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.util.Result

/**
 * The three CatalogApi dependencies are separate fields, each used for one call: getPricingMatrix,
 * getAggregatedVideo and getVideoAsset.
 */
class VideoPlaybackUseCase(
    private val ticketLogic: GetVideoTicket,
    private val getPricingMatrixLogic: CatalogApi,
    private val subscribedServicesBusinessLogic: SubscribedServicesUseCase,
    private val aggregatedVideo: CatalogApi,
    private val videoAsset: CatalogApi,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    private val getWatchingContentListByIdBusinessLogic: ContentApi
) : AsyncUseCase<VideoPlaybackUseCase.Params, Result<WAMVideo>>() {

    /**
     * The use case entry point only delegates, so both entry points return the same result.
     */
    override suspend fun execute(params: Params): Result<WAMVideo> = getVideoForPlayback(params)

    /**
     * Resolves the playable video for the given parameters.
     */
    suspend fun getVideoForPlayback(params: Params): Result<WAMVideo> {
        // Params.isSeries alone picks the path; the episode and season fields are read only on the
        // series path and in orderVideoIfNeeded.
        return if (!params.isSeries) {
            val wamVideoAggregated = fetchAggregatedVideo(params.id)
            // A catalog failure also gives null here, so both a failed lookup and a video without
            // an external id fall back to WasABI.
            if (wamVideoAggregated == null || wamVideoAggregated.externalId.value == null) {
                val rmGetVideo = WasABI.getVideo(params.id)
                // Any WasABI error gives an empty Result.Error, and the cause is not passed on.
                if (rmGetVideo.hasError) {
                    Result.Error()
                } else {
                    // The model is cast to RMGetVideo only after hasError has been checked.
                    mapVideo((rmGetVideo.model as RMGetVideo).video, params)
                }
            } else {
                mapAggregatedVideo(wamVideoAggregated, params)
            }

        } else {
            handleSeriesPlayback(params)
        }
    }

    /**
     * Episodes are matched by their season and episode numbers, not by episodeId. episodeId is
     * used only to find the series and, later, as a fallback order id.
     */
    private suspend fun handleSeriesPlayback(params: Params): Result<WAMVideo> {
        // view type, parental level, offset, grouping, limit, view sources, content type, ids
        val watchingSeries = getWatchingContentListByIdBusinessLogic.getContentList(
            "", null, null, null, null,
            listOf(ViewSource.VOD), null,
            listOf(params.episodeId.toString())
        )
        // A failure gives null, and items of any other type are dropped, so the id below can end
        // up null.
        val wamWatchingSeries = when (watchingSeries) {
            is Result2.Success -> watchingSeries.value.filterIsInstance<WamWatchingSeries>()
            is Result2.Failure -> null
        }
        // Only the first matching series entry is used. When there is none, id is null and
        // toString() sends the text "null" to the season lookup.
        val id = wamWatchingSeries?.firstOrNull()?.seriesId?.value
        val result = WasABI.getVideoTvShowSeasonList(id.toString())
        if (result.hasError) {
            return Result.Error()
        } else {
            // currentSeason must be numeric or null, because toInt() throws on other text. For
            // example, "2" matches the season with seasonNumber 2. When no season matches,
            // params.id is used as the season id.
            val seasonDefaultId = (result.model as RMGetVideoTvShowSeasonList).seasons.firstOrNull {
                it.seasonNumber == params.currentSeason?.toInt()
            }?.externalId ?: params.id
            val episodeResult = WasABI.getVideoTvShowEpisodeList(seasonDefaultId)
            if (episodeResult.hasError) {
                return Result.Error()
            } else {
                val episodes = (episodeResult.model as RMGetVideoTvShowEpisodeList).episodes
                // Both numbers must match. A null currentEpisode only matches episodes whose
                // episodeNumber is also null.
                val myEpisode = episodes.firstOrNull {
                    (it.tvShowReference?.episodeNumber == params.currentEpisode?.toInt()) && it.tvShowReference?.seasonNumber == params.currentSeason?.toInt()
                }
                if (myEpisode == null) {
                    return Result.Error()
                }

                // This aggregated lookup supplies only the security groups and pricing id used
                // below. A missing asset id becomes an empty string and fails like any other miss.
                val wamVideoAggregated = fetchAggregatedVideo(myEpisode.assetExternalId ?: "")

                // The result is ignored. The call runs with shouldRequestFromRemote = false before
                // the video is returned.
                getHouseholdSubscriptionsBusinessLogic.run(
                    HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
                )

                // Most fields come from the episode's first unique video when there is one.
                // catalog needs exactly one "Catalog" extra field, because singleOrNull gives null
                // for zero or several. isOtt is true only when the first "CatalogParams" value
                // contains "deeplink".
                val item = WamVideoAggregated(
                    externalId = ContentId(myEpisode.uniqueVideos.firstOrNull()?.externalId),
                    assetId = ContentId(myEpisode.assetExternalId),
                    channelId = ContentId(myEpisode.externalChannelId),
                    seriesId = ContentId(myEpisode.tvShowReference?.seriesExternalId),
                    seasonId = ContentId(myEpisode.tvShowReference?.seasonExternalId),
                    pricingId = ContentId(
                        myEpisode.uniqueVideos.firstOrNull()?.pricingMatrixId.toString()
                    ),
                    attachments = myEpisode.attachments.toAttachmentPairs(),
                    chapters = myEpisode.chapters.fold(
                        Triple<Int?, Int?, Int?>(0, 0, 0)
                    ) { acc, chapter ->
                        if (chapter.name.orEmpty().contains("CreditsStart"))
                            // Each chapter overwrites one slot, so the last match wins. Names
                            // containing "CreditsStart" go to first, "IntroStart" to second, and
                            // any other name to third. For example, [IntroStart@30,
                            // CreditsStart@1200, Recap@50] gives (1200, 30, 50), and with no
                            // chapters the result stays (0, 0, 0).
                            acc.copy(first = chapter.position) else if (chapter.name.orEmpty().contains("IntroStart"))
                            acc.copy(second = chapter.position) else acc.copy(third = chapter.position)
                    },
                    contentProvider = myEpisode.contentProvider,
                    description = myEpisode.description,
                    duration = Duration(myEpisode.duration ?: 0L),
                    extraFields = if (!myEpisode.uniqueVideos.isNullOrEmpty()) {
                        // The video's fields come first, so distinctBy, which keeps the first
                        // field with each name, lets the video's value win over the episode's. If
                        // the first video has null extraFields, the whole value is null.
                        myEpisode.uniqueVideos.firstOrNull()?.extraFields?.let {
                            (it.toExtraFieldPairs() + myEpisode.extraFields.toExtraFieldPairs())
                                .distinctBy { field ->
                                    field.name
                                }
                        }
                    } else {
                        // Without unique videos, only the episode-level extra fields are used.
                        myEpisode.extraFields.toExtraFieldPairs()
                    },
                    securityGroups = myEpisode.uniqueVideos.firstOrNull()?.securityGroups?.map {
                        // Unique-video security groups are copied into the item. The free check
                        // below uses the aggregated lookup's groups instead.
                        SecurityGroupRef(
                            ContentId(it.externalId),
                            it.type
                        )
                    },
                    name = myEpisode.name,
                    parental = ParentalRating(myEpisode.prLevel),
                    episodeNumber = myEpisode.tvShowReference?.episodeNumber,
                    seasonName = myEpisode.tvShowReference?.seasonName,
                    seasonNumber = myEpisode.tvShowReference?.seasonNumber,
                    seriesName = myEpisode.tvShowReference?.seriesName,
                    adInfo = if (!myEpisode.uniqueVideos.isNullOrEmpty()) {
                        // Ad slots come from the first video's extra fields and attachments when
                        // videos exist, otherwise from the episode's own.
                        myEpisode.uniqueVideos.firstOrNull()?.extraFields?.let {
                            it.toAdSlots(
                                myEpisode.uniqueVideos.firstOrNull()?.attachments
                            )
                        }
                    } else {
                        myEpisode.extraFields.toAdSlots(
                            myEpisode.attachments
                        )
                    },
                    emissionEnd = myEpisode.windowEnd,
                    emissionStart = myEpisode.windowStart,
                    year = myEpisode.year,
                    definition = myEpisode.uniqueVideos.firstOrNull()?.definition,
                    catalog = myEpisode.extraFields.filter { it.name == "Catalog" }
                        .singleOrNull()?.value,
                    isOtt = myEpisode.extraFields.firstOrNull { it.name == "CatalogParams" }?.value?.contains(
                        "deeplink"
                    ) == true
                )

                // When the aggregated lookup failed, null is passed as the group list.
                val securityGroups = wamVideoAggregated?.securityGroups?.mapNotNull { it.id.value }
                val isFree = isAllowed(securityGroups, getSubscribedServiceList())
                // An empty pricing id is used when the aggregated video is missing. The order id
                // falls back from the first unique video's id to episodeId and then to params.id.
                // A null result counts as not ordered.
                val isOrder = orderVideoIfNeeded(
                    true,
                    isFree,
                    params,
                    wamVideoAggregated?.pricingId?.value ?: "",
                    externalId = myEpisode.uniqueVideos.firstOrNull()?.externalId
                        ?: params.episodeId ?: params.id,
                    modelExternalId = params.modelExternalId
                ) == true

                // Series episodes are mapped with WAMElementAction.SPS, while aggregated single
                // titles use VPS.
                return Result.Success(
                    item.toWamVideoFromItem(
                        WAMElementAction.SPS,
                        null,
                        params.resumePosition,
                        null,
                        isOrder
                    )
                )
            }
        }
    }

    /**
     * This is the fallback mapping for WasABI videos that have no aggregated catalog entry. Audio
     * and subtitle languages are still read from the catalog asset.
     */
    private suspend fun mapVideo(video: Video, params: Params): Result<WAMVideo> {
        val wamVideoAsset = fetchVideoAsset(video.assetId.toString())

        // Security group external ids are converted to strings before the allow check.
        val isFree = isAllowed(video.securityGroups.map { it.externalId.toString() },
            getSubscribedServiceList())
        // Without a pricing matrix id, an empty string is requested, and a failed lookup makes the
        // video not ordered.
        val isOrder = orderVideoIfNeeded(
            false,
            isFree,
            params,
            video.pricingMatrixId?.toString() ?: "",
            null,
            video.assetExternalId,
            params.modelExternalId
        ) == true
        // Only the first media file is read. A missing asset gives null lists, not empty ones.
        val audios = wamVideoAsset?.mediaFile?.firstOrNull()?.audios?.map { it.language }
        val subtitles = wamVideoAsset?.mediaFile?.firstOrNull()?.subtitles?.map { it.language }

        // The subscriptions run happens after ordering, so a fresh order comes before it.
        getHouseholdSubscriptionsBusinessLogic.run(
            HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
        )
        return Result.Success(
            video.toWamVideo(
                null,
                params.resumePosition,
                isOrder,
                audios = audios,
                subtitles = subtitles
            )
        )
    }

    /**
     * This mapping is used when the aggregated catalog video exists and has an external id.
     */
    private suspend fun mapAggregatedVideo(
        item: WamVideoAggregated,
        params: Params
    ): Result<WAMVideo> {

        val wamVideoAsset = fetchVideoAsset(item.assetId.value)

        val isFree = isAllowed(item.securityGroups?.mapNotNull { it.id.value },
            getSubscribedServiceList())
        // The aggregated external id is passed as assetExternalId, which is the id
        // orderVideoIfNeeded orders by for non-series videos.
        val isOrder = orderVideoIfNeeded(
            false,
            isFree,
            params,
            item.pricingId.value.toString(),
            assetExternalId = item.externalId.value,
            modelExternalId = params.modelExternalId
        ) == true
        val audios = wamVideoAsset?.mediaFile?.firstOrNull()?.audios?.map {
            it.language
        }
        val subtitles = wamVideoAsset?.mediaFile?.firstOrNull()?.subtitles?.map {
            it.language
        }

        getHouseholdSubscriptionsBusinessLogic.run(
            HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(shouldRequestFromRemote = false)
        )
        // VPS marks this as a single-title playback, unlike SPS on the series path.
        return Result.Success(
            item.toWamVideoFromItem(
                WAMElementAction.VPS,
                null,
                params.resumePosition,
                null,
                isOrder,
                audios = audios,
                subtitles = subtitles
            )
        )

    }

    /**
     * Returns the names of the subscribed services. A failure gives an empty list, which isAllowed
     * sees as no subscribed services.
     */
    private suspend fun getSubscribedServiceList(): List<String> {
        return when (val result = subscribedServicesBusinessLogic.run(Unit)) {
            is Result2.Success -> result.value.services.map { it.name }
            is Result2.Failure -> emptyList()
        }
    }

    /**
     * A null asset id skips the call, and a failed call also gives null, so callers cannot tell
     * the two cases apart.
     */
    private suspend fun fetchVideoAsset(assetId: String?): WamVideoAsset? {
        return assetId?.let {
            when (val result = videoAsset.getVideoAsset(it, null)) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
        }
    }

    /**
     * Catalog failures are turned into null and are not returned as errors.
     */
    private suspend fun fetchAggregatedVideo(externalId: String): WamVideoAggregated? {
        return when (val result = aggregatedVideo.getAggregatedVideo(externalId)) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
    }

    /**
     * Returns false when the pricing matrix or the ticket call fails, null when the matrix has no
     * pricing options, and otherwise the outcome of the rules below. Callers compare the result
     * with true, so null counts as not ordered.
     */
    private suspend fun orderVideoIfNeeded(
        isSeries: Boolean,
        isFree: Boolean,
        params: Params,
        pricingMatrixId: String,
        externalId: String? = null,
        assetExternalId: String? = null,
        modelExternalId: String
    ): Boolean? {
        val pricingMatrix = getPricingMatrixLogic.getPricingMatrix(pricingMatrixId)
        val pMatrix = when (pricingMatrix) {
            is Result2.Success -> pricingMatrix.value
            is Result2.Failure -> return false
        }
        val pricingOption = pMatrix.pricingOptions.firstOrNull() ?: return null
        // Series tickets are requested for the episode when episodeId is set. Single titles always
        // use params.id.
        val sourceId = if (isSeries) params.episodeId ?: params.id else params.id
        // The flag sent with the ticket request says whether the first pricing option has a
        // non-zero price.
        val getVideoTicket =
            ticketLogic.run(GetVideoTicket.Params(sourceId, pricingOption.price != 0f))
        val ticket = when (getVideoTicket) {
            is Result2.Success -> getVideoTicket.value
            is Result2.Failure -> return false
        }
        // A paid option counts as ordered only when a ticket exists and the security groups allow
        // the video.
        return if (pricingOption.price != 0f) {
            ticket != null && isFree
        } else {
            // A free option returns isFree directly when the groups disallow the video or a ticket
            // already exists. Only the remaining case, allowed with no ticket, places an order;
            // for example, price 0, isFree true and ticket null lead to orderVideo.
            if (!isFree || ticket != null) {
                isFree
            } else {
                // Free option without a ticket: order it on the user's behalf
                val orderVideo = WasABI.orderVideo(
                    if (isSeries) externalId ?: assetExternalId ?: "" else assetExternalId
                        ?: "",
                    true,
                    null,
                    pricingOption.id.value,
                    pricingOption.type ?: "",
                    null,
                    modelExternalId,
                    params.terminalId
                )
                // The order counts as placed exactly when WasABI reports no error.
                !orderVideo.hasError
            }
        }
    }

    /**
     * Parameters for resolving a video.
     */
    data class Params(
        val id: String,
        val isSeries: Boolean,
        val resumePosition: Long,
        val currentEpisode: String?,
        val currentSeason: String?,
        val episodeId: String?,
        val terminalId: String,
        val modelExternalId: String
    )
}
