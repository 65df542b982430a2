/*
 * Implements the channel filter fetch over the Retrofit RtvEndPoint, turning each HTTP exchange
 * into a Result2.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.ChannelFiltersDto
import retrofit2.HttpException

class RtvChannelDataSource(private val rtvApi: RtvEndPoint) : IRtvChannelDataSource {

    /**
     * Any exception thrown by the call, such as an I/O or conversion error, is returned as Failure
     * carrying that exception itself, not an HttpException.
     */
    override suspend fun getChannelFilters(url: String): Result2<ChannelFiltersDto> {
        try {
            val response = rtvApi.getChannelFilters(url)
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

}
