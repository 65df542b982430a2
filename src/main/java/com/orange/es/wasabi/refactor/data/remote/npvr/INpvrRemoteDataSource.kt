/*
 * Contract for submitting a list of client-event key/value properties, with no result returned.
 */
package com.orange.es.wasabi.refactor.data.remote.npvr

import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto

interface INpvrRemoteDataSource {
    suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>)
}
