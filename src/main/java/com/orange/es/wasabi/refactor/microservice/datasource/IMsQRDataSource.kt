/*
 * Contract for sending a channel QR request, with the outcome reported as a payload-free Result2.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.SendInfoChannelQRRequestDTO

interface IMsQRDataSource {
    suspend fun sendInfoChannelQR(sendInfoChannelQRRequestDTO: SendInfoChannelQRRequestDTO): Result2<Unit>
}
