/*
 * Translates the ViewSource and ContentType enums into the lowercase strings the content remote
 * source expects, then converts its results to ActionItem with mapToItem. Every method uses the
 * same mapping: VOD and ON_AIR become "vod", TSTV and RETRO_EPG become "tstv", and the three
 * recording values become "personal-recording". Failures are rebuilt with their error and details
 * so that they fit the ActionItem result types.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ContentType
import app.content.ViewSource
import app.mapper3.mapToItem
import app.result2.Result2
import com.orange.es.wasabi.refactor.data.remote.pcw.IPcwRemoteDataSource
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto

class PcwRepository(
    private val remoteDataSource: IPcwRemoteDataSource
) : ContentApi {

    override suspend fun getContentList(
        viewType: String,
        prLevel: Int?,
        offset: Int?,
        grouping: Boolean?,
        limit: Int?,
        viewSource: List<ViewSource>,
        contentType: ContentType?,
        contentId: List<String>?
    ): Result2<List<ActionItem>> {
        return when (
            val result = remoteDataSource.getContentList(
                viewType = viewType,
                prLevel = prLevel,
                offset = offset,
                grouping = grouping,
                limit = limit,
                viewSource = viewSource.map {
                    // Entries are mapped in order with no deduplication, so [VOD, ON_AIR, PVR]
                    // becomes ["vod", "vod", "personal-recording"], and an empty list is sent as
                    // an empty list. Because this when is used as a value, adding a ViewSource
                    // constant stops compilation until that constant is mapped here.
                    when (it) {
                        ViewSource.VOD, ViewSource.ON_AIR -> "vod"
                        ViewSource.TSTV, ViewSource.RETRO_EPG -> "tstv"
                        ViewSource.PVR, ViewSource.RECORDINGS, ViewSource.RECORDING -> "personal-recording"
                    }
                },
                // the first content type sends no filter
                contentType = when (contentType) {
                    ContentType.CONTENT -> "content"
                    ContentType.EPISODE -> "episode"
                    else -> null
                },
                contentId = contentId
            )
        ) {
            is Result2.Failure -> {
                Result2.Failure(error = result.error, details = result.details)
            }

            is Result2.Success -> {
                // Each remote item is converted on its own, so an empty remote list gives an empty
                // Success.
                Result2.Success(result.value.map { it.mapToItem() })
            }
        }
    }

    override suspend fun getContent(contentId: String, viewSource: ViewSource): Result2<ActionItem> {
        return when (val result = remoteDataSource.getContent(
            contentId, when (viewSource) {
                ViewSource.VOD, ViewSource.ON_AIR -> "vod"
                ViewSource.TSTV, ViewSource.RETRO_EPG -> "tstv"
                ViewSource.PVR, ViewSource.RECORDINGS, ViewSource.RECORDING -> "personal-recording"
            }
        )) {
            is Result2.Failure -> {
                Result2.Failure(error = result.error, details = result.details)
            }

            is Result2.Success -> {
                Result2.Success(result.value.mapToItem())
            }
        }
    }

    override suspend fun deleteContent(contentId: String, viewSource: ViewSource) {
        remoteDataSource.deleteContent(contentId, when (viewSource) {
            ViewSource.VOD, ViewSource.ON_AIR -> "vod"
            ViewSource.TSTV, ViewSource.RETRO_EPG -> "tstv"
            ViewSource.PVR, ViewSource.RECORDINGS, ViewSource.RECORDING -> "personal-recording"
        })
    }

    /**
     * Builds the same three-entry payload as NpvrRepository, but with literal keys and the
     * caller's view source. An ON_AIR view of asset "a1" lasting 30 reports contentId=["a1"],
     * viewDuration=[30] and viewSource=["vod"].
     */
    override suspend fun clientEvents(assetId: String, viewDuration: Long, viewSource: ViewSource) {

        val clientEventsRequestDtoPayload: MutableList<ClientEventsRequestDto.KeyValueObjectDto> =
            mutableListOf()
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto("contentId", listOf(assetId))
        )
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto(
                "viewDuration",
                listOf(viewDuration)
            )
        )
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto(
                "viewSource",
                listOf(
                    when (viewSource) {
                        ViewSource.VOD, ViewSource.ON_AIR -> "vod"
                        ViewSource.TSTV, ViewSource.RETRO_EPG -> "tstv"
                        ViewSource.PVR, ViewSource.RECORDINGS, ViewSource.RECORDING -> "personal-recording"
                    }
                )
            )
        )
        remoteDataSource.clientEvents(clientEventsRequestDtoPayload)
    }
}
