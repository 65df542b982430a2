/*
 * Fetches a recording ticket list from the Retrofit RtvEndPoint. The request's fields are unpacked
 * into named arguments, and the HTTP response is turned into a Result2.
 */
package com.orange.es.wasabi.refactor.data.remote.recordings

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest
import retrofit2.HttpException

internal class RecordingsRemoteDataSource(
    private val rtvApi: RtvEndPoint
) : IRecordingsRemoteDataSource {

    override suspend fun getRecordingTicketList(request: RecordingTicketListRequest): Result2<RMGetRecordingTicketList?> {
        return try {
            // For non-2xx responses the Response is wrapped in HttpException below, so callers can
            // read the status code from the failure.
            val response = rtvApi.getRecordingTicketList(
                seriesTicketId = request.seriesTicketId,
                order = request.order,
                orderBy = request.orderBy,
                endDate = request.endDate,
                startDate = request.startDate
            )
            // A successful response without a body is treated as a failure
            if (response.raw().isSuccessful && response.body() != null) Result2.Success(response.body()!!) else Result2.Failure(HttpException(response))
        } catch (exception: Exception) {
            // Exceptions thrown during the call become a Failure instead of propagating to the
            // caller.
            Result2.Failure(exception)
        }
    }
}
