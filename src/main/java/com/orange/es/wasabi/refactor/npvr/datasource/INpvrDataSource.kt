/*
 * Contract for sending key-value properties as client events, returning nothing.
 */
package com.orange.es.wasabi.refactor.npvr.datasource

import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto

interface INpvrDataSource {
    suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>)
}
