/*
 * Maps results from two remote sources into the business objects of RecordingApi: the ticket list
 * comes from oldRemoteDataSource, while quota, delete-all and service list come from
 * remoteDataSource. Each method converts only the success value through its mapper and passes a
 * failure on with the same error and details. No state is shared beyond the two injected sources,
 * so the methods are independent and can be called in any order.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.RecordingApi
import app.result.Outcome
import app.wam.quota.WamQuotaBo
import app.wam.quota.WamRecordingServicesBo
import app.result2.Result2
import com.orange.es.repository.datasource.compass.profile.mapper.toWamDefaultResponse
import com.orange.es.repository.datasource.npvr.NpvrRemoteDataSource
import com.orange.es.repository.datasource.npvr.mapper.toWamRecordingQuotaBo
import com.orange.es.repository.datasource.npvr.mapper.toWamRecordingServicesBo
import com.orange.es.wasabi.mapper.transformToWamRecord
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.refactor.data.remote.recordings.IRecordingsRemoteDataSource
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest

class RecordingsRepository(
    private val remoteDataSource: NpvrRemoteDataSource,
    private val oldRemoteDataSource: IRecordingsRemoteDataSource
) : RecordingApi {

    override suspend fun getRecordingTicketList(
        request: RecordingTicketListRequest
    ): Result2<List<WAMRecording>> =
        when (val result = oldRemoteDataSource.getRecordingTicketList(request)) {
            is Result2.Success -> {
                // A null response or a null ticket list becomes an empty list, so a success never
                // carries null; each ticket is mapped with the request's seriesTicketId.
                val recordingTicketList = result.value?.recordingTicketList.orEmpty().map {
                    it.transformToWamRecord(
                        request.seriesTicketId,
                    )
                }
                // The mapped list is wrapped in a new Success because its element type differs
                // from the source's response type.
                Result2.Success(recordingTicketList)
            }

            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    override suspend fun getRecordingQuota(): Result2<WamQuotaBo> =
        when (val result = remoteDataSource.getRecordingQuota()) {
            is Result2.Success -> {
                // The quota DTO is converted whole into a WamQuotaBo with no further checks here.
                val wamQuotaBo = result.value.toWamRecordingQuotaBo()
                Result2.Success(wamQuotaBo)
            }

            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    override suspend fun deleteAllRecordings(): Result2<Outcome> =
        when (val result = remoteDataSource.deleteAllRecordings()) {
            is Result2.Success -> {
                // The delete response is reduced to the Outcome produced by toWamDefaultResponse.
                val outcome = result.value.toWamDefaultResponse()
                Result2.Success(outcome)
            }

            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    override suspend fun getServiceList(): Result2<List<WamRecordingServicesBo>> =
        when (val result = remoteDataSource.getServiceList()) {
            is Result2.Success -> {
                val wamServiceList = result.value.toWamRecordingServicesBo()
                // The mapper's result may be null, and orEmpty turns that into an empty list, so a
                // successful call never returns null.
                Result2.Success(wamServiceList.orEmpty())
            }

            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
}
