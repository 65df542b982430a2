/*
 * Implements the scene data source on RtvEndPoint. Both methods make one Retrofit call and map it
 * to Result2 the same way. They return Success only for a successful response with a non-null
 * body, Failure wrapping an HttpException otherwise, and Failure with the caught exception when
 * the call throws.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.UnifiedListDto
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import retrofit2.HttpException

class RtvSceneDataSource(private val rtvApi: RtvEndPoint) : IRtvSceneDataSource {

    override suspend fun getPage(externalId: String?): Result2<PageResponseDto> {
        try {
            // A null externalId is forwarded as is. If the endpoint rejects it, the thrown
            // exception is caught below and returned as Failure.
            val response = rtvApi.getPage(externalId = externalId)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }
            // Unsuccessful responses and empty bodies are reported as HTTP failures
            return Result2.Failure(HttpException(response))
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    override suspend fun getUnifiedList(externalCategoryId: String?, definitions: String?, filterEmptyCategories: Boolean?, from: Int?, count: Int?, status: String?, order: String?, orderBy: String?): Result2<UnifiedListDto> {
        try {
            // All eight arguments are passed by name, so reordering parameters on either side
            // cannot silently swap values of the same type, such as order and orderBy or from and
            // count.
            val response = rtvApi.getUnifiedList(externalCategoryId = externalCategoryId, definitions = definitions,
                filterEmptyCategories = filterEmptyCategories, from = from, count = count, status = status, order = order, orderBy = orderBy)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }
            // Unsuccessful responses and empty bodies are reported as HTTP failures
            return Result2.Failure(HttpException(response))
        } catch (e: Exception) {
            // Network, conversion and argument errors all end up here as Failure with the original
            // exception.
            return Result2.Failure(e)
        }
    }
}
