/*
 * Implements the client-event contract by handing the property list unchanged to the injected
 * INpvrDataSource. Nothing is caught here, so any exception from the delegate reaches the caller.
 */
package com.orange.es.wasabi.refactor.data.remote.npvr

import com.orange.es.wasabi.refactor.npvr.datasource.INpvrDataSource
import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto

internal class NpvrRemoteDataSource(private val dataSource: INpvrDataSource) : INpvrRemoteDataSource {

    override suspend fun clientEvents(properties: List<ClientEventsRequestDto.KeyValueObjectDto>) {
        dataSource.clientEvents(properties)
    }
}
