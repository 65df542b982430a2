/*
 * Implements the QR data source over a Retrofit endpoint. Each HTTP response or thrown exception
 * is turned into a Result2, so errors do not escape to the caller.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.api.MsQREndPoint
import com.orange.es.wasabi.refactor.microservice.model.SendInfoChannelQRRequestDTO
import retrofit2.HttpException

class MsQRDataSource(private val msQRApi: MsQREndPoint) : IMsQRDataSource {

    override suspend fun sendInfoChannelQR(sendInfoChannelQRRequestDTO: SendInfoChannelQRRequestDTO): Result2<Unit> {
        return try {
            val response = msQRApi.sendInfoChannelQR(sendInfoChannelQRRequestDTO)
            // Only a 2xx status counts as success. A successful status whose body is null still
            // becomes a Failure carrying an HttpException of this response.
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
