/*
 * Implements the data source on top of the Retrofit endpoint. It copies each field of the query
 * into the matching endpoint parameter, then turns the HTTP response, or any thrown exception,
 * into a Result2.
 */
package com.orange.es.wasabi.refactor.compass.search.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.compass.search.api.SearchCompassEndPoint
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoDto
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery
import retrofit2.HttpException

class SearchCompassDataSource(
    private val searchApi: SearchCompassEndPoint
):ISearchCompassDataSource {
    override suspend fun searchVideo(query: SearchVideoQuery): Result2<SearchVideoDto> {
        return try {
            // Every argument is passed explicitly, so the endpoint's defaults never apply here. A
            // null field in the query drops that parameter instead of falling back to a default
            // such as "json".
            val result = searchApi.searchVideos(
                client = query.client,
                quality = query.quality,
                imageName = query.imageName,
                text = query.text,
                searchBy = query.searchBy,
                maxPrLevel = query.maxPrLevel,
                orderBy = query.orderBy,
                maxResults = query.maxResults,
                categories = query.categories,
                languageCode = query.languageCode,
                fuzzy = query.fuzzy,
                genres = query.genres,
                services = query.services,
                deviceModels = query.deviceModels,
                sourceChannelIds = query.sourceChannelIds,
                deliveryMode = query.deliveryMode,
                contentType = query.contentType,
                from = query.from,
                count = query.count
            )

            // A successful HTTP status without a body is treated as a failure
            val body = result.body()
            // isSuccessful holds only for status codes 200 to 299.
            if(result.raw().isSuccessful && body != null)
            {
                Result2.Success(body)
            } else {
                // HttpException wraps the Response, which keeps the status code and error body
                // available to whoever handles the Failure.
                Result2.Failure(HttpException(result))
            }
        } catch (ex : Exception)
        {
            // I/O and body-conversion errors thrown by the call land here, so the method returns a
            // Failure instead of throwing for any Exception.
            Result2.Failure(ex)
        }
    }

}
