/*
 * Filters the base video-list result down to what the household can access, and builds a
 * downloadable subset. execute first runs the base query. When the params are this class's Params,
 * it keeps third-party items whose service appears in the household's primary value or its
 * subscription list. It passes platform items through filterByServices, then keeps the ones whose
 * video asset offers download delivery. Lookup failures become null inside the helpers, so items
 * are dropped or rebuilt without failing the whole result. Any other params return the base result
 * as it came.
 */
package app.content.details

import app.cache.tcs.GetCachedTcsAction
import app.channel.favorite.ChannelDataUseCase
import content.ContentId
import app.program.RecordingsUseCase
import app.recordings.ContentDetailUseCase
import app.result2.Result2
import app.subscription.HouseholdInfoUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedServicesUseCase
import app.usecase.AssetUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.GetPageInfo
import app.usecase.SeasonsUseCase
import app.usecase.VideoAssetUseCase
import app.usecase.VideoTicketsUseCase
import app.wam.aggregated.WamAggregatedContent
import app.wam.aggregated.WamAggregatedItem
import app.wam.aggregated.WamAggregatedProgram
import app.wam.aggregated.WamAggregatedSVod
import app.wam.aggregated.WamAggregatedThirdContent
import app.wam.video.WamVideo
import app.wam.video.WamVideoAsset
import usecase.ContinueWatchingUseCase

/**
 * Most dependencies are passed straight to GetVideoListUseCase. videoInfoLogic,
 * videoAssetInfoLogic and householdSubscriptionsLogic are also kept here for the helper lookups
 * below.
 */
class AggregatedContentUseCase(
    entityAvailabilitiesLogic: EntityAvailabilityUseCase,
    videoActiveTicketLogic: VideoTicketsUseCase,
    channelLogic: ChannelDataUseCase,
    subscribedServicesLogic: SubscribedServicesUseCase,
    serviceIconLogic: GetPageInfo,
    private val videoInfoLogic: AssetUseCase,
    private val videoAssetInfoLogic: VideoAssetUseCase,
    getClientDataBusinessLogic: HouseholdInfoUseCase,
    watchingContentLogic: ContentDetailUseCase,
    recordingByProgramIdLogic: RecordingsUseCase,
    notificationBusinessLogic: ContinueWatchingUseCase,
    getCachedTCSBusinessLogic: GetCachedTcsAction,
    private val householdSubscriptionsLogic: HouseholdSubscriptionsUseCase,
    getSeasonsBusinessLogic: SeasonsUseCase,
) : GetVideoListUseCase(
    entityAvailabilitiesLogic,
    videoActiveTicketLogic,
    channelLogic,
    subscribedServicesLogic,
    serviceIconLogic,
    videoInfoLogic,
    watchingContentLogic,
    recordingByProgramIdLogic,
    notificationBusinessLogic,
    getCachedTCSBusinessLogic,
    getSeasonsBusinessLogic,
) {
    /**
     * Household info source shared by fetchClientDataPrimary and fetchClientDataSecondary.
     */
    private val clientDataLogic = getClientDataBusinessLogic

    override suspend fun execute(params: GetVideoListParams): Result2<WamAggregatedContent> {
        // The base query always runs first, whatever the params type.
        val videoResult = super.execute(params)
        
        // The filtering only applies to this class's own Params; any other GetVideoListParams
        // skips it.
        if (params is Params) {
            // A base failure is returned straight away as a new Failure with the same error, so no
            // household lookups run.
            val content = when (videoResult) {
                is Result2.Success -> videoResult.value
                is Result2.Failure -> return Result2.Failure(videoResult.error)
            }

            // Both household values are fetched once per execute, before the loop, and reused for
            // every third-party item.
            val clientPrimaryService = fetchClientDataPrimary()
            val householdServices = fetchHouseholdSubscriptions()
            // Program items may be rebuilt here and SVod items may be dropped, so later steps see
            // the filtered list.
            val platformContent = filterByServices(content.platformContent, params)

            // Third-party content without a service is matched against "NO_SERVICE"
            val availableThirdPartyContent = mutableListOf<WamAggregatedThirdContent>()
            // Items are tested in order, so the kept list keeps the base ordering.
            content.thirdContent.forEach {
                val serviceId = it.service ?: "NO_SERVICE"
                // The primary value is searched as a plain string; the household IDs are matched
                // whole. A failed lookup gives null, which counts as no match, so content is kept
                // only if one of the two values contains its service ID.
                if ((clientPrimaryService?.contains(serviceId) ?: false) || (householdServices?.contains(serviceId) ?: false)) {
                    availableThirdPartyContent.add(it)
                }
            }

            // Built from the platform list after the service filtering above.
            val filtered = filterDownloadable(platformContent)

            // The downloadable list is always a subset of platformContent, in the same order.
            return Result2.Success(
                WamAggregatedContent(
                    platformContent,
                    availableThirdPartyContent,
                    filtered
                )
            )
        }  else {
            // Non-Params calls get the base result unchanged.
            return videoResult
        }
    }

    /**
     * Subscribed programs pass through untouched. Otherwise a new program is built with the same
     * fields, but its id comes from the first service of the video looked up by params.contentId.
     * For example, services ["s1", "s2"] gives ContentId("s1"). A null contentId, a failed lookup
     * or an empty services list passes null to ContentId.
     */
    private suspend fun resolveSeriesId(item: WamAggregatedProgram, params: Params): WamAggregatedProgram {
        if (item.isSubscribed) return item

        // The same contentId is used for every unsubscribed program, so each of them repeats this
        // lookup.
        val videoInfo = fetchVideo(params.contentId)

        return WamAggregatedProgram(
            id = ContentId(videoInfo?.services?.firstOrNull()),
            prLevel = item.prLevel,
            icon = item.icon,
            channelId = item.channelId,
            channelName = item.channelName,
            isSubscribed = item.isSubscribed
        )
    }

    /**
     * Returns null for a null id or a failed repository call; the error itself is discarded.
     */
    private suspend fun fetchVideo(id: String?): WamVideo? {
        if (id == null) return null

        val videoResult = videoInfoLogic.repository.getVideo(id)

        return when(videoResult) {
            is Result2.Success ->  {
                videoResult.value
            }

            is Result2.Failure -> null
        }
    }

    /**
     * The video's assetId value is the key that filterDownloadable passes on to the asset lookup.
     */
    private suspend fun fetchVideoName(id: String?): String? {
        if (id == null) return null

        val videoResult = fetchVideo(id)

        return videoResult?.assetId?.value
    }

    /**
     * Keeps the input order. Programs are always kept, possibly rebuilt; SVods are kept only on a
     * service match; every other item type is kept as is.
     */
    private suspend fun filterByServices(
        items: List<WamAggregatedItem>,
        params: Params
    ): List<WamAggregatedItem> {
        val availableContent = mutableListOf<WamAggregatedItem>()
        items.forEach {
            when (it) {
                is WamAggregatedProgram -> {
                    availableContent.add(resolveSeriesId(it, params))
                }

                is WamAggregatedSVod -> {
                    // Household info is fetched again for each SVod item, not once per call.
                    val clientSecondaryService = fetchClientDataSecondary()
                    val serviceId = it.serviceId ?: "NO_SERVICE"

                    // A failed lookup drops the SVod. The check is a String.contains, so "B"
                    // matches in "A,B".
                    if (clientSecondaryService != null && clientSecondaryService.contains(serviceId)) {
                        availableContent.add(it)
                    }
                }

                else -> availableContent.add(it)
            }
        }

        return availableContent.toList()
    }

    private suspend fun fetchClientDataPrimary(): String? {
        // updateClientData = true is requested on every call.
        val clientDataResult = clientDataLogic.run(HouseholdInfoUseCase.Params(updateClientData = true))

        return when(clientDataResult) {
            is Result2.Success -> {
                clientDataResult.value.availableOtts
            }

            is Result2.Failure -> null
        }
    }

    private suspend fun fetchClientDataSecondary(): String? {
        val clientDataResult = clientDataLogic.run(HouseholdInfoUseCase.Params(updateClientData = true))

        return when(clientDataResult) {
            is Result2.Success -> clientDataResult.value.availableSvods
            is Result2.Failure -> null
        }
    }

    /**
     * Each item costs two lookups: video, then asset. An item is kept only if at least one media
     * file has a delivery mode of exactly "Streaming and Download" or "Download". A missing asset
     * or an empty media list drops it.
     */
    private suspend fun filterDownloadable(items: List<WamAggregatedItem>): List<WamAggregatedItem> {
        val availableContent = mutableListOf<WamAggregatedItem>()
        items.forEach {
            val videoName = fetchVideoName(it.id.value)
            val videoAsset = fetchVideoAsset(videoName)
            
            if (videoAsset != null) {
                val mediaFile = videoAsset.mediaFile
                if (!mediaFile.isNullOrEmpty()) {
                    for (media in mediaFile) {
                        if (media.deliveryMode == "Streaming and Download" || media.deliveryMode == "Download") {
                            availableContent.add(it)
                            // Stops after the first matching media so the item is added only once.
                            break
                        }
                    }
                }
            }
        }

        return availableContent.toList()
    }

    private suspend fun fetchHouseholdSubscriptions(): List<String>? {
        // Returns every service ID of the household subscriptions, or null on failure.
        val householdSubscriptionsResult = householdSubscriptionsLogic.repository.getHouseHoldSubscriptions(false)

        return when(householdSubscriptionsResult) {
            is Result2.Success -> {
                // A failure yields null, which filters out every third-party item not matched by
                // the primary service.
                householdSubscriptionsResult.value.getAllServiceIds()
            }

            is Result2.Failure -> null
        }
    }

    /**
     * Returns null for a null id or a failed use-case run.
     */
    private suspend fun fetchVideoAsset(id: String?): WamVideoAsset? {
        if (id == null) return null

        val videoResult = videoAssetInfoLogic.run(VideoAssetUseCase.Params(id))

        return when(videoResult) {
            is Result2.Success -> videoResult.value
            is Result2.Failure -> null
        }
    }

    /**
     * universalId and isSeries are private and reach the base use case only through the interface
     * overrides. contentId is read by resolveSeriesId.
     */
    data class Params(
        private val universalId: String,
        private val isSeries: Boolean,
        val contentId: String?,
        val servicesDownloadEnabled: Boolean = true
    ) : GetVideoListUseCase.GetVideoListParams {
        override fun getUniversalId() = universalId
        /**
         * isOngoing reports the isSeries flag.
         */
        override fun isOngoing() = isSeries
    }
    
}
