/*
 * Serves active content and video tickets from two remote RTV data sources, keeping one
 * ActiveContentResult in memory. getActiveContent goes through CacheableRemoteResponse hooks, and
 * saveRemoteResponse stores a fetched result in that field. videoTicketListById reads the field
 * first and falls back to the ticket data source. releaseActiveContentCache empties the field, and
 * getTickets never touches it.
 */
package com.orange.es.repository.repositoryimpl

import activecontent.ActiveContentItem
import activecontent.ActiveContentResult
import app.api2.ActiveContentApi
import com.orange.es.repository.util.CacheableRemoteResponse
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvVideoDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvVideoTicketDataSource
import content.ContentId
import app.metrics.PlatformImage
import app.result2.Result2
import app.result2.map
import app.ticket.Ticket
import app.ticket.TicketList
import app.wam.video.WamVideoTicket

class VideoTicketRepository(
    private val remote: IRtvVideoTicketDataSource,
    private val remoteRtv: IRtvVideoDataSource
) : ActiveContentApi {

    /**
     * Single shared result, not keyed by the filter or paging arguments, so loadFromLocal returns
     * it whatever arguments the caller passes.
     */
    private var wamContentTicket: ActiveContentResult? = null

    override suspend fun getActiveContent(
        estFilter: String,
        estExpiredFilter: String,
        from: Int?,
        count: Int?,
        type: String?,
        shouldRequestFromRemote: Boolean
    ): Result2<ActiveContentResult> {
        return object : CacheableRemoteResponse<ActiveContentResult> {
                override fun shouldRequestFromRemote(localResponse: ActiveContentResult?): Boolean {
                    // A remote call is made when the caller forces it or nothing has been stored
                    // yet.
                    return (shouldRequestFromRemote || wamContentTicket == null)
                }

                override suspend fun loadFromLocal(): ActiveContentResult? {
                    return wamContentTicket
                }

                override suspend fun saveRemoteResponse(remoteResponse: ActiveContentResult) {
                    wamContentTicket = remoteResponse
                }

                override suspend fun requestRemoteCall(): ActiveContentResult? {
                    // A remote failure becomes null here, so its error details are not carried
                    // into this hook's result.
                    return when (val response = remoteRtv.getActiveContent(estFilter, estExpiredFilter, from, count, type)) {
                        is Result2.Success -> {
                            // The total count comes from the response metadata, not from the size
                            // of the mapped list.
                            val fullLength = response.value.metadata.fullLength
                            val responseActiveContentList = response.value.activeContentList.map {
                                // Window bounds arrive as strings and become epoch longs; a
                                // missing or non-numeric value turns into null. A missing
                                // attachment gives an image with a null value.
                                ActiveContentItem(
                                    ContentId(it.id.toString()),
                                    ContentId(it.videoId),
                                    ContentId(it.assetExternalId),
                                    it.title,
                                    it.status,
                                    PlatformImage(it.attachment?.value, null),
                                    it.deliveryMode,
                                    it.duration,
                                    it.windowEnd?.toLongOrNull(),
                                    it.windowStart?.toLongOrNull(),
                                    it.template,
                                    it.prLevel,
                                    it.resumePosition,
                                    it.prName,
                                    ContentId(it.tvShowSeasonId)
                                )
                            }

                            ActiveContentResult(fullLength, responseActiveContentList)
                        }
                        is Result2.Failure -> null
                    }
                }
            }.build()
    }

    // The tickets' window end (epoch millis) decides whether each one has expired.
    override suspend fun getTickets(estExpiredFilter: String?): Result2<TicketList> =
        remoteRtv.getActiveContent("", estExpiredFilter.orEmpty()).map { dto ->
            TicketList(dto.activeContentList.map {
                // A missing or unparsable windowEnd becomes Long.MAX_VALUE and is never marked
                // expired. For example, windowEnd "1000" with current time 2000 gives expired =
                // true.
                Ticket(ContentId(it.assetExternalId), ContentId(it.videoId), it.template.orEmpty(),
                    (it.windowEnd?.toLongOrNull() ?: Long.MAX_VALUE) <= System.currentTimeMillis())
            })
        }

    override fun releaseActiveContentCache() {
        // After this, the next getActiveContent goes remote, and videoTicketListById finds no
        // cached items until a result is stored again.
        wamContentTicket = null
    }

    /**
     * The cached items are filtered by contentId and by a window end later than now. A null
     * windowEnd counts as -1, so that item is dropped.
     */
    override suspend fun videoTicketListById(contentId: String, isTransactional: Boolean): Result2<List<WamVideoTicket>?> {
        // Cached tickets for this content whose window has not ended yet
        val items = wamContentTicket?.items?.filter { it.assetExternalId.value == contentId }?.filter {
            (it.windowEnd ?: -1) > System.currentTimeMillis()
        }?.map {
            WamVideoTicket(
                it.id,
                it.deliveryMode,
                it.title,
                it.prName,
                it.resumePosition,
                it.status,
                it.template,
                it.tvShowSeasonId,
                it.videoId,
                it.windowEnd?.toString(),
                it.duration
            )
        }
        // Transactional calls never reach the remote source, so they can return an empty list or
        // null when nothing is cached. Otherwise only a non-empty cached list is returned
        // directly.
        return if (!items.isNullOrEmpty() || isTransactional) {
            Result2.Success(items)
        } else {
            when (val response = remote.videoTicketListById(contentId)) {
                is Result2.Success -> {
                    // Remote tickets are not filtered by window end, and windowEnd stays a string.
                    // A null ticketList yields Success(null).
                    val cmuId =
                        response.value.ticketList?.map { tckt ->
                            WamVideoTicket(
                                ContentId(tckt.id),
                                tckt.deliveryMode,
                                tckt.title,
                                tckt.prName,
                                tckt.resumePosition,
                                tckt.status,
                                tckt.template,
                                ContentId(tckt.tvShowSeasonId),
                                ContentId(tckt.videoId),
                                tckt.windowEnd,
                                tckt.duration
                            )
                        }
                    Result2.Success(cmuId)
                }
                is Result2.Failure -> {
                    // The remote error and its details pass through to the caller unchanged.
                    return Result2.Failure(response.error, response.details)
                }
            }
        }
    }
}
