/*
 * Implements the file fetch over the Retrofit RtvEndPoint, mapping each exchange to a Result2 the
 * same way the channel data source does.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto
import retrofit2.HttpException

class RtvNrsDataSource(private val rtvApi: RtvEndPoint) : IRtvNrsDataSource {

    override suspend fun getNrsFile(url: String): Result2<NrsFileDto> {
        try {
            val response = rtvApi.getNrsFile(url)
            if (response.isSuccessful) {
                val body = response.body()
                // A 204 response is successful yet has a null body in Retrofit, so it falls
                // through to the HttpException failure.
                if (body != null) {
                    return Result2.Success(body)
                }
            }
            // Unsuccessful responses and empty bodies are reported as HTTP failures
            return Result2.Failure(HttpException(response))
        } catch (e: Exception) {
            // Errors thrown before or during the call keep their original type, so callers can
            // tell them apart from HttpException failures.
            return Result2.Failure(e)
        }
    }

}
