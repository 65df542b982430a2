/*
 * Contract for content operations. Fetching one item or a filtered, paged list returns a Result2.
 * Sending client-event properties and deleting an item return nothing, so callers of those two get
 * no success or failure value.
 */
package com.orange.es.wasabi.refactor.data.remote.pcw

import app.result2.Result2
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto

interface IPcwRemoteDataSource {
    suspend fun getContent(contentId: String, viewSource: String): Result2<PcwItemDto>
    suspend fun getContentList(
        viewType: String,
        prLevel: Int?,
        offset: Int?,
        grouping: Boolean?,
        limit: Int?,
        viewSource: List<String>,
        contentType: String?,
        contentId: List<String>?
    ): Result2<List<PcwItemDto>>

    suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>)

    suspend fun deleteContent(contentId: String, viewSource: String)
}
