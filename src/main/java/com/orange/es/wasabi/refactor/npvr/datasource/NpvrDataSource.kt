/*
 * Wraps the given properties in a ClientEventsRequestDto, posts them through NpvrEndPoint, and
 * sorts the response into a success or failure outcome.
 */
package com.orange.es.wasabi.refactor.npvr.datasource

import com.orange.es.wasabi.refactor.npvr.api.NpvrEndPoint
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import app.result2.Result2.Failure
import app.result2.Result2.Success
import retrofit2.HttpException

class NpvrDataSource(private val api: NpvrEndPoint) : INpvrDataSource {

    // The outcome is built but not handed back to the caller.
    override suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>) {
        try {
            val response = api.clientEvents(ClientEventsRequestDto(properties = properties))
            // Only a 2xx status with a non-null body takes the early return; a 2xx with a null
            // body falls through to the failure branch.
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
