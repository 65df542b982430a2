/*
 * Contract for reading, excluding and reporting viewing positions; the two reads return Result2,
 * while exclusion and client events return nothing.
 */
package com.orange.es.wasabi.refactor.pcw.datasource

import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import app.result2.Result2

interface IPcwDataSource {

    /**
     * Takes viewSource and contentId as lists rather than the single strings the endpoint expects.
     */
    suspend fun getContentList(
        viewType: String?,
        prLevel: Int?,
        offset: Int?,
        grouping: Boolean?,
        limit: Int?,
        viewSource: List<String>,
        contentType: String?,
        contentId: List<String>?
    ): Result2<List<PcwItemDto>>

    suspend fun getContent(contentId: String, viewSource: String): Result2<PcwItemDto>

    suspend fun deleteContent(contentId: String, viewSource: String)

    suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>)
}
