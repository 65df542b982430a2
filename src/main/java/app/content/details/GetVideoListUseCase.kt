/*
 * Builds the ordered list of ways to watch one content for a universal id. fetchVideoList loads
 * the entity availabilities, reads the cached profile for service ids, lock state and hidden ids,
 * and hands everything to partitionItems. partitionItems routes each MovieAvailability through
 * addItem (ticketed movie, SVOD item or third-party entry) and each ProgramAvailability through
 * addScheduledItem (live program, recording or alert). fetchVideoList then sorts the typed items
 * into one platform list. Only a failed availability call fails the result; the helpers that read
 * a Result2 turn a non-success into null, false or 0.
 */
package app.content.details

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import channel.ChannelData
import app.channel.favorite.ChannelDataUseCase
import content.ContentId
import app.content.ViewSource
import app.recordings.ContentDetailUseCase
import app.program.RecordingsUseCase
import app.result2.Result2
import app.subscription.SubscribedServicesUseCase
import app.usecase.AssetUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.GetPageInfo
import app.usecase.SeasonsUseCase
import app.ticket.Ticket
import app.usecase2.execute
import app.usecase.VideoTicketsUseCase
import app.wam.aggregated.EntityAvailability
import app.wam.aggregated.MovieAvailability
import app.wam.aggregated.ProgramAvailability
import app.wam.aggregated.WamAggregatedAlert
import app.wam.aggregated.WamAggregatedContent
import app.wam.aggregated.WamAggregatedItem
import app.wam.aggregated.WamAggregatedMovie
import app.wam.aggregated.WamAggregatedProgram
import app.wam.aggregated.WamAggregatedRecord
import app.wam.aggregated.WamAggregatedSVod
import app.wam.aggregated.WamAggregatedThirdContent
import app.wam.aggregated.WamEntityAvailabilitiesProduct
import app.wam.video.WamServiceInfo
import app.wam.video.WamVideo
import usecase.ContinueWatchingUseCase
import java.util.concurrent.TimeUnit

/**
 * Use case that builds the aggregated availability items of a content.
 */
open class GetVideoListUseCase(
        private val entityAvailabilitiesLogic: EntityAvailabilityUseCase,
        private val videoActiveTicketLogic: VideoTicketsUseCase,
        private val channelLogic: ChannelDataUseCase,
        private val subscribedServicesLogic: SubscribedServicesUseCase,
        private val serviceIconLogic: GetPageInfo,
        private val videoInfoLogic: AssetUseCase,
        private val watchingContentLogic: ContentDetailUseCase,
        private val getRecordingByProgramIdLogic: RecordingsUseCase,
        private val getNotificationLogic: ContinueWatchingUseCase,
        private val getCachedTCSBusinessLogic: GetCachedTcsAction,
        private val getSeasonsBusinessLogic: SeasonsUseCase

) : UseCase<GetVideoListUseCase.GetVideoListParams, WamAggregatedContent>() {

    /**
     * Input of the use case; isOngoing narrows the availability query to "ONGOING" instead of
     * "ONGOING,FUTURE" and is also the only case in which season numbers are fetched.
     */
    interface GetVideoListParams {
        fun getUniversalId(): String
        fun isOngoing(): Boolean
    }

    /**
     * Entry point of the UseCase contract; it goes through the open execute so a subclass can
     * replace the whole flow.
     */
    override suspend fun perform(
            params: GetVideoListParams
    ): Result2<WamAggregatedContent> {
        return execute(params)
    }

    open suspend fun execute(params: GetVideoListParams) = fetchVideoList(params)

    private suspend fun fetchVideoList(
            params: GetVideoListParams
    ): Result2<WamAggregatedContent> {
        // The progress value is a comma-separated filter string; ongoing requests ask only for
        // currently running availabilities.
        val videoListResult = entityAvailabilitiesLogic.run(
                EntityAvailabilityUseCase.Params(
                        universalId = params.getUniversalId(),
                        progress = if(params.isOngoing()) "ONGOING" else "ONGOING,FUTURE"
                )
        )

        // A failed availability request is the one error passed to the caller unchanged; nothing
        // else in the flow returns Failure.
        val videoList = when (videoListResult) {
            is Result2.Success -> videoListResult.value
            is Result2.Failure -> return Result2.Failure(videoListResult.error)
        }

        // The profile may be absent; then orderedServices is empty, exclusion is off and no
        // service counts as hidden.
        val userProfile = getCachedTCSBusinessLogic.execute(Unit)
        val orderedServices = userProfile?.serviceIds ?: emptyList()

        // Movies offered on a service the profile already lists are dropped only when a profile
        // exists and is not locked.
        val shouldExcludeAltPlatforms =
                userProfile != null && !userProfile.isLocked

        val hiddenServiceIds = userProfile?.hiddenServiceIds

        val (items, thirdPartyItems) = partitionItems(
                videoList,
                orderedServices,
                shouldExcludeAltPlatforms,
                hiddenServiceIds,
                params.isOngoing()
        )

        // Each list keeps the order partitionItems produced; WamAggregatedProgram items are the
        // programs airing right now.
        val vodPlatforms = items.filterIsInstance<WamAggregatedProgram>()
        val svod = items.filterIsInstance<WamAggregatedSVod>()
        val tvod = items.filterIsInstance<WamAggregatedMovie>()
        val records = items.filterIsInstance<WamAggregatedRecord>()
        val alerts = items.filterIsInstance<WamAggregatedAlert>()

        // Final order is subscribed SVOD, ticketed movies, live programs, then unticketed movies
        // in reverse, unsubscribed SVOD, recordings and alerts; e.g. SVOD [S1 subscribed, S2 not],
        // movies [M1 ticket, M2, M3], program P, record R, alert A gives [S1, M1, P, M3, M2, S2,
        // R, A].
        val allItems = mutableListOf<WamAggregatedItem>()
        // Subscribed or ticketed items and live programs come first, everything else after them.
        val laterItems = mutableListOf<WamAggregatedItem>()

        svod.partition { it.isSubscribed }
                .also { (subscribed, unSubscribed) ->
                    allItems.addAll(subscribed)
                    laterItems.addAll(unSubscribed)
                }

        tvod.partition { it.hasTicket }
                .also { (hasTicket, noTicket) ->
                    allItems.addAll(allItems.size, hasTicket)
                    // Each insert at index 0 puts the movie ahead of the unsubscribed SVOD items
                    // and ahead of the movies inserted before it, so unticketed movies end up in
                    // reverse order.
                    noTicket.forEach { laterItems.add(0, it) }
                }

        allItems.addAll(allItems.size, vodPlatforms)

        laterItems.addAll(records)

        laterItems.addAll(alerts)

        allItems.addAll(laterItems)

        // Only WamAggregatedThirdContent entries from the second list are kept; no downloadable
        // content is produced here.
        return Result2.Success(
                WamAggregatedContent(
                        platformContent = allItems,
                        thirdContent = thirdPartyItems.filterIsInstance<WamAggregatedThirdContent>(),
                        downloadableContent = null
                )
        )
    }

    /**
     * Returns null for a missing id or a non-success lookup, which makes addScheduledItem skip the
     * program.
     */
    private suspend fun getChannel(channelId: String?): ChannelData? {
        if (channelId == null) return null
        return (channelLogic.repository.getChannelData(channelId, false) as? Result2.Success)?.value
    }

    /**
     * True only when the lookup succeeds and its list has a non-null first element.
     */
    private suspend fun hasNotification(programId: String?): Boolean {
        if (programId == null) return false
        return (getNotificationLogic.repository.getNotificationByProgramId(programId) as? Result2.Success)
                ?.let { result ->
                    result.value.firstOrNull()
                } != null
    }

    /**
     * The Boolean is whether a ticket was found; the Int is the stored length for the ticket's
     * contentId under VOD, or 0 without a ticket.
     */
    private suspend fun getPlaybackStatus(item: Ticket?): Pair<Boolean, Int> {
        val length = item?.let { getContentLength(it.contentId.value, ViewSource.VOD) } ?: 0
        return Pair(item != null, length)
    }


    /**
     * Uses the first stored recording for the program; null when the id is null or nothing is
     * stored.
     */
    private suspend fun getRecordingId(programId: String?) : Long? {
        if (programId == null) return null
        return getRecordingByProgramIdLogic.repository.getRecordById(programId).firstOrNull()?.id
    }

    /**
     * Builds the SVOD entry for a movie not on one of the profile's services; the icon is the
     * channel logo when the channel resolves, otherwise the service info icon.
     */
    private suspend fun buildDetailItem(
        movie: MovieAvailability,
        isOngoing: Boolean
    ): WamAggregatedSVod {
        // Subscription counts when a product id matches a subscribed service name or when the
        // movie lists no products at all.
        val subscribedServiceId = findSubscribedServiceId(movie.products)
        val videoInfo = getVideoInfo(movie.id.value)
        val seriesInfo = getSeriesInfo(movie.serviceName)
        val channelInfo = getChannel(movie.channelId.value)
        val isStreaming = movie.isU7d
        // The length is looked up by the video's asset id, not the movie id; isWatching is then
        // simply this value being above 0.
        val contentLength = getContentLength(videoInfo?.assetId?.value, ViewSource.VOD)

        val descId = movie.id.value
        // Seasons are fetched only for ongoing requests with a non-null id; otherwise
        // seriesSeasons stays null.
        val seasonNumbers = if (isOngoing && descId != null) {
            getSeasonNumbers(descId)
        } else null

        val contentRating = movie.contentType.orEmpty()
        // Series detection is a substring check on contentType, so any value containing "EPISODE"
        // or "TV_SERIES" counts.
        val isSeries = contentRating.isNotEmpty() && (
                contentRating.contains("EPISODE") || contentRating.contains("TV_SERIES")
                )

        return WamAggregatedSVod(
            id = movie.id,
            prLevel = movie.parentalRating,
            icon = if (channelInfo != null) channelInfo.logo
                else seriesInfo?.icon,
            channelName = channelInfo?.name,
            channelId = channelInfo?.id,
            serviceName = seriesInfo?.name,
            serviceId = movie.serviceName,
            isSubscribed = subscribedServiceId != null
                    || movie.products.isNullOrEmpty(),
            isU7d = isStreaming,
            isSeries = isSeries,
            seriesSeasons = seasonNumbers?.let { ArrayList(it) },
            isWatching = contentLength > 0,
            resumePosition = contentLength
        )
    }

    /**
     * Compares product id values against subscribed service names and returns the first match in
     * product order; null when products are null, nothing matches or the subscription fetch fails.
     */
    private suspend fun findSubscribedServiceId(
            products: List<WamEntityAvailabilitiesProduct>?
    ): String? {
        val productList = products ?: return null
        val subscribed = subscribedServicesLogic.repository.getSubscribedServices()
        if (subscribed !is Result2.Success) return null
        val subscribedNames = subscribed.value.services.map { it.name }
        return productList.map { it.id.value }.firstOrNull { it in subscribedNames }
    }


    /**
     * Fetches the non-expired tickets on every call, once per movie, and takes the first ticket
     * whose type contains "VOD_SERVICE" and whose id equals contentId.
     */
    private suspend fun getTicketInfo(
            contentId: String?
    ): Pair<Boolean, Int> {
        if (contentId == null) return Pair(false, 0)
        val ticketList = videoActiveTicketLogic.run(VideoTicketsUseCase.Params("NOT_EXPIRED"))
        if (ticketList !is Result2.Success) return Pair(false, 0)
        val ticket = ticketList.value.firstOrNull {
            it.type.contains("VOD_SERVICE") && it.id.value == contentId
        }
        return getPlaybackStatus(ticket)
    }

    /**
     * A null id is queried as the empty string rather than skipped; the content's order field is
     * returned as the length, 0 on any non-success.
     */
    private suspend fun getContentLength(
            contentId: String?, viewSource: ViewSource
    ): Int {
        val cid = contentId ?: ""
        val content = watchingContentLogic.repository.getContent(cid, viewSource)
        if (content !is Result2.Success) return 0
        return content.value.order
    }


    /**
     * Null id or non-success yields null, leaving the asset id and thus the content length lookup
     * without a value.
     */
    private suspend fun getVideoInfo(id: String?) : WamVideo? {
        if (id == null) return null
        return (videoInfoLogic.repository.getVideo(id) as? Result2.Success)?.value
    }

    /**
     * Null service id skips the page info lookup.
     */
    private suspend fun getSeriesInfo(serviceId: String?) : WamServiceInfo? {
        if (serviceId == null) return null
        return serviceIconLogic.execute(GetPageInfo.Params(serviceId))
    }

    /**
     * Maps each season to its number; a null result from the seasons use case stays null.
     */
    private suspend fun getSeasonNumbers(seriesId: String): List<Int>? {
        val proSeasons = getSeasonsBusinessLogic.execute(SeasonsUseCase.Params(seriesId))
        return proSeasons?.map { it.seasonNumber }
    }


    /**
     * Returns the platform items and third-party items in availability order. With exclusion on,
     * the filter drops movies whose other platform is listed in orderedServices; combined with an
     * empty list for a missing profile, addItem builds a WamAggregatedMovie only when the profile
     * exists and is locked. Entity types other than the two handled are ignored.
     */
    private suspend fun partitionItems(
            videoList: List<EntityAvailability>,
            orderedServices: List<String>?,
            shouldExcludeAltPlatforms: Boolean,
            hiddenServiceIds: List<String>?,
            isOngoing: Boolean
    ): Pair<MutableList<WamAggregatedItem>, MutableList<WamAggregatedItem>> {
        val items = mutableListOf<WamAggregatedItem>()
        val thirdPartyItems = mutableListOf<WamAggregatedItem>()

        videoList
                .filter {
                    // orderedServices holds non-null strings, so a movie with no other-platform
                    // name is never excluded here.
                    !(shouldExcludeAltPlatforms && it is MovieAvailability &&
                            it.otherPlatformInfo?.name in (orderedServices
                            ?: emptyList()))
                }
                .forEach { entity ->
                    when (entity) {
                        is MovieAvailability -> {
                            addItem(
                                    entity,
                                    items,
                                    thirdPartyItems,
                                    orderedServices,
                                    hiddenServiceIds,
                                    isOngoing
                            )
                        }

                        is ProgramAvailability -> {
                            addScheduledItem(entity, items)
                        }
                    }
                }

        return Pair(items, thirdPartyItems)
    }

    /**
     * A movie whose platform name is in hiddenServiceIds becomes third-party content; otherwise a
     * platform in orderedServices gives a ticket-based WamAggregatedMovie, and any other platform
     * gives an SVOD item.
     */
    private suspend fun addItem(
        movie: MovieAvailability,
        items: MutableList<WamAggregatedItem>,
        thirdPartyItems: MutableList<WamAggregatedItem>,
        orderedServices: List<String>?,
        hiddenServiceIds: List<String>?,
        isOngoing: Boolean
    ) {
        val serviceName = movie.otherPlatformInfo?.name
        val isHidden =
            serviceName != null && hiddenServiceIds?.contains(serviceName) == true
        if (!isHidden) {
            if (orderedServices?.contains(serviceName) == true) {
                // Ticket presence and stored length come from the same lookup; the length feeds
                // both isWatching and resumePosition.
                val (hasTicket, contentLength) = getTicketInfo(movie.id.value)
                items.add(
                        WamAggregatedMovie(
                                id = movie.id,
                                prLevel = movie.parentalRating,
                                icon = movie.otherPlatformInfo?.imageUrl?.firstOrNull(),
                                hasTicket = hasTicket,
                                isWatching = contentLength > 0,
                                resumePosition = contentLength
                        )
                )
            } else {
                items.add(buildDetailItem(movie, isOngoing))
            }
        } else {
            // Same ongoing-only season rule as buildDetailItem.
            val descId = movie.id.value
            val seasonNumbers = if (isOngoing && descId != null) {
                getSeasonNumbers(descId)
            } else null

            // The service field is the id of the first product, null when there are no products.
            thirdPartyItems.add(
                WamAggregatedThirdContent(
                    id = movie.id,
                    prLevel = movie.parentalRating,
                    icon = movie.otherPlatformInfo?.imageUrl?.firstOrNull(),
                    name = serviceName,
                    service = movie.products?.firstOrNull()?.id?.value,
                    seriesSeasons = seasonNumbers?.let { ArrayList(it) }
                )
            )
        }
    }

    /**
     * Programs whose channel cannot be resolved are skipped. The rest become a live program when
     * now lies between start and end, a recording when the channel is recordable and capabilities
     * include "NPVR", otherwise an alert.
     */
    private suspend fun addScheduledItem(
            program: ProgramAvailability,
            items: MutableList<WamAggregatedItem>
    ) {
        val channelInfo = getChannel(program.channel?.id?.value) ?: return
        val channelId = program.channel?.id
        val channelName = program.channel?.name ?: channelInfo.name
        val startTime = program.startTime
        val endTime = program.endTime
        // Availability times are in epoch seconds, so the current time is truncated to seconds
        // before comparing.
        val currentTimeSeconds = System.currentTimeMillis() / 1000

        // Both bounds are inclusive; with start 1000 and end 2000, now 1500 or 2000 counts as live
        // and now 2001 falls through to recording or alert. A missing start or end is never live.
        if (startTime != null && endTime != null && startTime <= currentTimeSeconds && currentTimeSeconds <= endTime) {
            items.add(
                    WamAggregatedProgram(
                            id = program.id,
                            prLevel = program.parentalRating,
                            icon = channelInfo.logo,
                            channelId = channelId,
                            channelName = channelName,
                            isSubscribed = channelInfo.isSubscribed,
                    )
            )
        } else if (channelInfo.isRecordable && program.capabilities?.contains(
                    "npvr".uppercase()) == true) {
            // recordId stays null when nothing is recorded and is wrapped as ContentId(null).
            // isRecordable also requires a subscribed channel, and both times are converted from
            // seconds to milliseconds.
            val recordId = getRecordingId(program.id.value)
            items.add(
                    WamAggregatedRecord(
                            id = program.id,
                            prLevel = program.parentalRating,
                            icon = channelInfo.logo,
                            channelId = channelId ?: ContentId(null),
                            channelName = channelName,
                            isRecordable =
                                channelInfo.isSubscribed && channelInfo.isRecordable,
                            recordId = ContentId(recordId?.toString()),
                            startTime = startTime?.let { TimeUnit.SECONDS.toMillis(startTime) },
                            endTime = endTime?.let { TimeUnit.SECONDS.toMillis(endTime) }
                    )
            )
        } else {
            // The alert flag is true only when a notification exists for the program id.
            val alert = hasNotification(program.id.value)
            items.add(
                    WamAggregatedAlert(
                            id = program.id,
                            prLevel = program.parentalRating,
                            icon = channelInfo.logo,
                            channelName = channelName,
                            startTime = startTime?.let { TimeUnit.SECONDS.toMillis(startTime) },
                            endTime = endTime?.let { TimeUnit.SECONDS.toMillis(endTime) },
                            hasAlert = alert,
                            isSubscribed = channelInfo.isSubscribed
                    )
            )
        }
    }
}
