/*
 * Adapts IPcwDataSource to IPcwRemoteDataSource by forwarding each call with its arguments in the
 * same order. Results from the delegate are returned unchanged, and no exceptions are caught here.
 */
package com.orange.es.wasabi.refactor.data.remote.pcw

import app.result2.Result2
import com.orange.es.wasabi.refactor.pcw.datasource.IPcwDataSource
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto

internal class PcwRemoteDataSource(private val dataSource: IPcwDataSource) : IPcwRemoteDataSource {

    override suspend fun getContent(contentId: String, viewSource: String): Result2<PcwItemDto> =
        dataSource.getContent(contentId, viewSource)

    /**
     * Arguments are passed by position, so the delegate's parameter order must match this one.
     * Swapping two Int? or two List<String> parameters there would still compile but send the
     * wrong values.
     */
    override suspend fun getContentList(
        viewType: String,
        prLevel: Int?,
        offset: Int?,
        grouping: Boolean?,
        limit: Int?,
        viewSource: List<String>,
        contentType: String?,
        contentId: List<String>?
    ): Result2<List<PcwItemDto>> =
        dataSource.getContentList(viewType, prLevel, offset, grouping, limit, viewSource, contentType, contentId)

    override suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>) {
        dataSource.clientEvents(properties)
    }

    /**
     * Returns Unit, so a caller learns of a failed delete only through an exception thrown by the
     * delegate.
     */
    override suspend fun deleteContent(contentId: String, viewSource: String) {
        dataSource.deleteContent(contentId, viewSource)
    }
}
