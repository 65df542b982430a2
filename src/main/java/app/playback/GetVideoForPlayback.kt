/*
 * Resolves a playback request into a WAMVideo ready for the player, working out whether the user
 * may play it. A request whose id equals its alternate id is treated as a series: the
 * next-to-watch use case picks an episode, or the first episode of the first season is used when
 * that fails. Otherwise the id is loaded directly as a video. Both paths look up the user's ticket
 * for the asset and pass it to buildWamVideo. That function orders the video when there is no
 * ticket, and merges extrafields, metadata and attachments into the result.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.content.ActionItem
import app.content.ViewSource
import app.result2.Result2
import app.api2.CatalogApi
import app.api2.ContentApi
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase.NextToWatchUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPricingMatrix
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.getVideoTicketList
import com.orange.es.wasabi.getVideoTvShowEpisodeList
import com.orange.es.wasabi.getVideoTvShowSeasonList
import com.orange.es.wasabi.getVideoTvShowSeries
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.orderVideo
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.rtv.model.VideoTicket
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.Result
import javax.inject.Inject

/**
 * The four injected dependencies are used only on the series path and while building the video.
 * WasABI calls go through its global object rather than an injected dependency.
 */
class GetVideoForPlayback @Inject constructor(
    val getVideoAggregatedBusinessLogic: CatalogApi,
    val getWatchingContentBusinessLogic: ContentApi,
    val getWatchingSeriesBusinessLogic: NextToWatchUseCase,
    val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : AsyncUseCase<GetVideoForPlayback.PlaybackRequest, @JvmSuppressWildcards Result<Any?>>() {

    // An id equal to the alternate id means the request points to a series
    override suspend fun execute(request: PlaybackRequest): Result<Any?> {
        // A null alternate id never equals the non-null id, so such requests take the single-video
        // path.
        return if (request.getId() == request.getAlternateId())
                resolveSeriesVideo(request.getId(), request.getTerminalId(), request.getModelExternalId())
            else
                getVideo(request)
    }

    /**
     * Resolution order is next-to-watch progress first, then the first season and episode. Any
     * unexpected gap ends in Result.Error rather than an exception.
     */
    private suspend fun resolveSeriesVideo(seriesId: String, terminalId: String, modelExternalId: String): Result<Any?> {
        val response = WasABI.getVideoTvShowSeries(seriesId)

        // The second parameter is true only when the series' content provider name is exactly
        // "U7D".
        when (val watchSeriesResult = getWatchingSeriesBusinessLogic.run(
            NextToWatchUseCase.Params(
                seriesId,
                response.model.tvShow.contentProviderName == "U7D"
            )
        )) {
            is Result2.Success -> {
                // If the success carries no value or no action, this block is skipped and control
                // falls through to the final Result.Error.
                watchSeriesResult.value?.action?.run {
                    when (val watchingContentResult = getVideoAggregatedBusinessLogic.getAggregatedVideo(id)) {
                        is Result2.Success -> {
                            watchingContentResult.value.run {
                                // The catalog item's external id is preferred, then its asset id;
                                // an item with neither is looked up with an empty id.
                                val contentId = externalId.value ?: assetId.value ?: ""
                                val videoResponse = WasABI.getVideo(contentId)

                                // The early return leaves the whole function, not just the run
                                // lambda.
                                if (videoResponse.hasError)
                                    return Result.Error()

                                val assetExternalId = videoResponse.model.video.assetExternalId ?: ""
                                val ticket = findVideoTicket(assetExternalId)
                                return Result.Success(
                                    buildWamVideo(
                                        videoResponse.model.video,
                                        ticket,
                                        terminalId,
                                        modelExternalId
                                    )
                                )
                            }
                        }

                        is Result2.Failure -> return Result.Error()
                    }
                }
            }

            is Result2.Failure -> {
                // Without series progress, start with the first episode of the first season
                val seasonResponse = WasABI.getVideoTvShowSeasonList(seriesId)
                // An empty season list returns an error. A first season without an external id
                // continues with an empty id.
                val seasonId = seasonResponse.model.seasons.firstOrNull()?.run { externalId ?: "" } ?: return Result.Error()
                val episodeResponse = WasABI.getVideoTvShowEpisodeList(seasonId)
                // An episode's first unique video external id wins over the episode's own asset
                // id. With no episodes the id is empty.
                val anyVideo = episodeResponse.model.episodes.firstOrNull()?.run {
                    uniqueVideos?.firstOrNull()?.externalId ?: assetExternalId
                } ?: ""
                val videoResponse = WasABI.getVideo(anyVideo)

                // Both responses are checked only after the video request has already been made.
                if (episodeResponse.hasError || videoResponse.hasError)
                    return Result.Error()

                val assetExternalId = videoResponse.model.video.assetExternalId ?: ""
                val ticket = findVideoTicket(assetExternalId)
                return Result.Success(
                    buildWamVideo(
                        videoResponse.model.video,
                        ticket,
                        terminalId,
                        modelExternalId
                    )
                )
            }
        }
        // Reached when next-to-watch succeeded but yielded no action to play.
        return Result.Error()
    }

    /**
     * Loads the whole ticket list and returns the first ticket whose asset id matches, or null
     * when none does.
     */
    private suspend fun findVideoTicket(assetExternalId: String): VideoTicket? = WasABI.getVideoTicketList()
        .model.ticketList.firstOrNull { it.assetExternalId == assetExternalId }

    private suspend fun buildWamVideo(
        video: Video,
        ticket1: VideoTicket?,
        terminalId: String,
        modelExternalId: String
    ): WAMVideo {
        // Episodes (those with a series id) use the horizontal image format; everything else uses
        // the vertical one.
        val format = if (!video.tvShowReference.seriesExternalId.isNullOrEmpty()) frogHorizontal else frogVertical
        val imageRule = Utils.getImageRule(format, video.attachments)
        var promoScreenId: String? = null
        var serviceName: String? = null
        var programId: String? = null
        var warningScreenId: String? = null
        // If an extrafield name repeats, the last value wins. For example, promoScreenId entries
        // "a" then "b" leave "b".
        video.extrafields.forEach {
            when (it.name) {
                "promoScreenId" -> promoScreenId = it.value
                "ServiceName" -> serviceName = it.value
                "ProgramID" -> programId = it.value
                "warningScreenId" -> warningScreenId = it.value
            }
        }
        val services = Utils.getServices(emptyList(), video.extrafields)
        val type = WAMElementTemplate.parse(video.template)
        var action: ActionItem? = null
        // Without a ticket the video is ordered first, unless it belongs to a VOD service
        val hasAccess = if (ticket1 == null)
                if (type != WAMElementTemplate.VOD_SERVICE)
                    video.run {
                        // The order is treated as subscription-based when any service string
                        // contains "svod" or the provider is "U7D".
                        orderVideo(
                            externalId ?: "",
                            pricingMatrixId,
                            discountId,
                            services.any { it.contains("svod") } || contentProvider == "U7D",
                            terminalId,
                            modelExternalId
                        )
                    }
                else false
            else {
                // Only the ticketed path loads watching content. A failed lookup leaves action
                // null but does not revoke access.
                val contentResult = getWatchingContentBusinessLogic.getContent(
                    video.assetExternalId ?: "",
                    ViewSource.VOD
                )
                if (contentResult is Result2.Success) {
                    action = contentResult.value
                }
                true
            }
        // The pre-roll attachment type comes from the WasABI config, with the literal as fallback
        // when the config has none.
        val assetName = video.attachments
            .firstOrNull { it.name == (WasABI.getWamConfig().preRoll?.type ?: "VideoAdPre_STBAndroidTV") }?.assetName
        val householdSubscriptions = getHouseholdSubscriptionsBusinessLogic
            .run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false))
        // Fallbacks: programId comes from the extrafield, then metadata, then empty. imageMain
        // comes from the main image, then the back image. isOtt is true if CatalogParams in either
        // metadata or extrafields contains "deeplink".
        return WAMVideo(
            id = video.externalId ?: "",
            videoId =  video.assetExternalId ?: "",
            promoScreenId =  promoScreenId.orEmpty(),
            warningScreenId =  warningScreenId.orEmpty(),
            canPlay = hasAccess,
            preRollAdName  = assetName,
            seriesExternalId = video.tvShowReference.seriesExternalId ?: "",
            seasonExternalId =  video.tvShowReference.seasonExternalId ?: "",
            seasonNumber =  video.tvShowReference.seasonNumber,
            episodeNumber = video.tvShowReference.episodeNumber,
            seriesName = video.tvShowReference.seriesName,
            serviceName = serviceName,
            name = video.name ?: "",
            imageMain = imageRule.mainImage ?: imageRule.backImage ?: "",
            contentProvider = video.contentProvider ?: "",
            programId = programId ?: video.metadata.firstOrNull { it.name == "ProgramID" }?.value ?: "",
            chapters = video.chapters,
            prLevel = video.prLevel ?: 0,
            externalChannelId = video.externalChannelId ?: "",
            catalog = video.extrafields.firstOrNull { it.name == "Catalog" }?.value,
            isOtt = video.metadata.firstOrNull{ it.name == "CatalogParams" }?.value?.contains("deeplink") == true ||
                        video.extrafields.firstOrNull { it.name == "CatalogParams" }?.value?.contains("deeplink") == true,
        )
    }

    private suspend fun orderVideo(
        externalId: String,
        pricingMatrixId: Long?,
        discountId: String?,
        isSvod: Boolean,
        terminalId: String,
        modelExternalId: String
    ): Boolean {
        // Without a pricing matrix no order is attempted and access is denied.
        val matrixId = pricingMatrixId ?: return false

        val pricingMatrix = WasABI.getPricingMatrix(matrixId.toString()).model
        // Prefers a "converged" price, then "streaming", then the first listed. For example,
        // prices [streaming, converged] select converged.
        val pricingOption = pricingMatrix.prices.firstOrNull { it.type == "converged" }
            ?: (pricingMatrix.prices.firstOrNull { it.type == "streaming" }
                ?: pricingMatrix.prices.firstOrNull())
        val pricingOptionId = pricingOption?.id.toString()
        val type = pricingOption?.type ?: ""
        val couponId = if (discountId.isNullOrEmpty()) null else discountId

        // An already existing ticket also counts as a successful order
        return !(WasABI.orderVideo(
            externalId,
            isSvod,
            null,
            pricingOptionId,
            type,
            couponId,
            modelExternalId,
            terminalId
        ).run { hasError && requestStatus != WAMOrderVideoStatusCode.TICKET_EXISTS } )
    }

    /**
     * The single-video path. If the response lacks an asset external id, the request id is used
     * for the ticket lookup.
     */
    private suspend fun getVideo(request: PlaybackRequest): Result<Any?> {
        val response = WasABI.getVideo(request.getId())
        if (response.hasError)
            return Result.Error()

        val assetExternalId = response.model.video.assetExternalId ?: request.getId()
        val ticket = findVideoTicket(assetExternalId)
        return Result.Success(
            buildWamVideo(
                response.model.video,
                ticket,
                request.getTerminalId(),
                request.getModelExternalId()
            )
        )
    }



    /**
     * Holds the ids from the caller behind getters. Terminal and model ids are passed through
     * unchanged to the ordering call.
     */
    class PlaybackRequest(private val id: String, private val alternateId: String?, private val terminalId: String, private val modelExternalId:String)  {

        fun getId(): String = id
        fun getAlternateId(): String?  = alternateId
        fun getTerminalId():String = terminalId
        fun getModelExternalId(): String = modelExternalId

    }
}
