/*
 * Fetches the terminal model list straight from the Retrofit endpoint and turns each outcome into
 * a Result2, so Exceptions from the call surface as Failure values instead of propagating.
 */
package com.orange.es.wasabi.refactor.data.remote.terminal

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.TerminalModelListDto
import retrofit2.HttpException

class TerminalRemoteDataSource(
    private val rtvApi: RtvEndPoint
) : ITerminalRemoteDataSource {
    override suspend fun getTerminalModelList(categoryExternalId: String?): Result2<TerminalModelListDto> = try {
        val apiResponse = rtvApi.getTerminalModelList(categoryExternalId)
        // An unsuccessful response or an empty body is reported as an HTTP error
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            Result2.Success(apiResponse.body()!!)
        } else {
            // The HttpException wraps the response itself, so its status code and message stay
            // available to whoever handles the Failure.
            Result2.Failure(HttpException(apiResponse))
        }
    } catch (exception: Exception) {
        Result2.Failure(exception)
    }
}
