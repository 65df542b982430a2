package com.orange.es.repository.repositoryimpl

import app.api2.ContentApi
import app.content.ActionItem
import app.content.ContentType
import app.content.ViewSource
import app.mapper3.PcwItemMapper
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
        contentId: List<String>
    ): Result2<List<ActionItem>> {
        return when (
            val result = remoteDataSource.getContentList(
                viewType = viewType,
                prLevel = prLevel,
                offset = offset,
                grouping = grouping,
                limit = limit,
                viewSource = viewSource.map {
                    // Enum names are turned into the lowercase strings the remote source expects;
                    // the when has no else, so a new ViewSource will not compile until it is
                    // mapped here.
                    when (it) {
                        ViewSource.VOD -> "vod"
                        ViewSource.TSTV -> "tstv"
                        ViewSource.PVR -> "personal-recording"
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
                // Each remote item is mapped one by one; an empty list stays empty.
                Result2.Success(result.value.map { PcwItemMapper.mapToItem(it) })
            }
        }
    }

    /**
     * Uses the same viewSource strings as getContentList, so the two mappings must be changed
     * together.
     */
    override suspend fun getContent(contentId: String, viewSource: ViewSource): Result2<ActionItem> {
        return when (val result = remoteDataSource.getContent(
            contentId, when (viewSource) {
                ViewSource.VOD -> "vod"
                ViewSource.TSTV -> "tstv"
                ViewSource.PVR -> "personal-recording"
            }
        )) {
            is Result2.Failure -> {
                Result2.Failure(error = result.error, details = result.details)
            }

            is Result2.Success -> {
                Result2.Success(PcwItemMapper.mapToItem(result.value))
            }
        }
    }

    /**
     * A null viewSource is passed on as null, not given a default source.
     */
    override suspend fun deleteContent(contentId: String, viewSource: ViewSource?) {
        remoteDataSource.deleteContent(contentId, when (viewSource) {
            ViewSource.VOD -> "vod"
            ViewSource.TSTV -> "tstv"
            ViewSource.PVR -> "personal-recording"
            null -> null
        })
    }

    /**
     * Same payload layout as NpvrRepository.clientEvents, but the source comes from the argument,
     * e.g. PVR gives "personal-recording".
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
                        ViewSource.VOD -> "vod"
                        ViewSource.TSTV -> "tstv"
                        ViewSource.PVR -> "personal-recording"
                    }
                )
            )
        )
        remoteDataSource.clientEvents(clientEventsRequestDtoPayload)
    }
}
