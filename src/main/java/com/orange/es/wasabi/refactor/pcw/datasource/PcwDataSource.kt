/*
 * Adapts PcwEndPoint to IPcwDataSource by building request values, calling the endpoint and
 * mapping each response. A 2xx with a body becomes Success, other responses become a Failure
 * wrapping HttpException, and thrown exceptions become a Failure wrapping them. The two reads
 * return that result, while deleteContent and clientEvents follow the same flow.
 */
package com.orange.es.wasabi.refactor.pcw.datasource

import com.orange.es.wasabi.refactor.pcw.api.PcwEndPoint
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success
import retrofit2.HttpException

class PcwDataSource(private val api: PcwEndPoint) : IPcwDataSource {

    override suspend fun getContentList(
        viewType: String?,
        prLevel: Int?,
        offset: Int?,
        grouping: Boolean?,
        limit: Int?,
        viewSource: List<String>,
        contentType: String?,
        contentId: List<String>?
    ): Result2<List<PcwItemDto>> {
        try {
            // Lists are joined with commas, so listOf("a", "b") becomes "a,b"; a null contentId
            // stays null, and the parameter is then left out of the query.
            val response = api.getContentList(
                viewSource = viewSource.joinToString(","),
                viewType = viewType,
                prLevel = prLevel,
                offset = offset,
                grouping = grouping,
                limit = limit,
                contentType = contentType,
                contentId = contentId?.joinToString(",")
            )
            // A 2xx with a null body, such as a 204 with no content, still reaches the Failure
            // below.
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    return Success(it)
                }
            }
            return Failure(HttpException(response))
        } catch (e: Exception) {
            // Catches any exception raised by the call, including network and conversion errors,
            // and returns it inside a Failure.
            return Failure(e)
        }
    }

    override suspend fun getContent(contentId: String, viewSource: String): Result2<PcwItemDto> {
        try {
            // contentId is placed in the path unencoded, since the endpoint declares encoded =
            // true.
            val response = api.getContent(contentId, viewSource)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    return Success(it)
                }
            }
            return Failure(HttpException(response))
        } catch (e: Exception) {
            return Failure(e)
        }
    }

    // The outcome is built but not handed back to the caller.
    override suspend fun deleteContent(contentId: String, viewSource: String) {
        try {
            // Exclusion is sent as a PUT to the excluded sub-resource with the given view source.
            val response = api.deleteWatchingContent(contentId, viewSource)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Success(it)
                    return
                }
            }
            Failure<Unit>(HttpException(response))
        } catch (e: Exception) {
            Failure<Unit>(e)
        }
    }

    // The outcome is built but not handed back to the caller.
    override suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>) {
        try {
            // The properties are wrapped in a new ClientEventsRequestDto and posted with the
            // vendor content type that the endpoint declares.
            val response = api.clientEvents(ClientEventsRequestDto(properties = properties))
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Success(it)
                    return
                }
            }
            Failure<Unit>(HttpException(response))
        } catch (e: Exception) {
            Failure<Unit>(e)
        }
    }
}
