/*
 * Reports how long a personal recording was watched. It builds a three-entry key/value payload and
 * hands it to the NPVR remote data source in a single call.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.ClientEventApi
import com.orange.es.wasabi.refactor.data.remote.npvr.INpvrRemoteDataSource
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto

class NpvrRepository(
    private val remoteDataSource: INpvrRemoteDataSource
) : ClientEventApi {

    /**
     * For recordingId "r1" and viewDuration 120, the payload is contentId=["r1"],
     * viewDuration=[120] and viewSource=["PERSONAL-RECORDING"]. Each value is wrapped in a
     * single-item list, and the view source never varies.
     */
    override suspend fun clientEvents(recordingId: String, viewDuration: Long) {

        val clientEventsRequestDtoPayload: MutableList<ClientEventsRequestDto.KeyValueObjectDto> =
            mutableListOf()
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto(CONTENT_ID, listOf(recordingId))
        )
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto(
                VIEW_DURATION,
                listOf(viewDuration)
            )
        )
        clientEventsRequestDtoPayload.add(
            ClientEventsRequestDto.KeyValueObjectDto(
                VIEW_SOURCE,
                listOf(RECORDINGS)
            )
        )
        remoteDataSource.clientEvents(clientEventsRequestDtoPayload)
    }

    companion object {
        const val CONTENT_ID = "contentId"
        const val VIEW_DURATION = "viewDuration"
        const val VIEW_SOURCE = "viewSource"
        const val RECORDINGS = "PERSONAL-RECORDING"
    }
}
