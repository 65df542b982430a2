/*
 * Builds a DevAutRequest from the partner arguments and posts it through PctEndPoint, with did and
 * pdi sent as headers. A non-2xx status or an empty body becomes a failure carrying HttpException,
 * which is then rewritten as a DevAutException with the status code.
 */
package com.orange.es.wasabi.refactor.pct.datasource

import com.orange.es.wasabi.refactor.pct.api.PctEndPoint
import com.orange.es.wasabi.refactor.pct.model.DevAutDto
import com.orange.es.wasabi.refactor.pct.model.DevAutException
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import app.result2.Result2
import app.result2.mapError
import app.result2.safeCall
import retrofit2.HttpException

class PctDataSource(private val pctApi: PctEndPoint) : IPctDataSource {

    override suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam
    ): Result2<DevAutDto> {
        return safeCall {
            val devAutRequest = DevAutRequest(
                partnerId,
                partnerAuthRequest,
                getPartnerBundleStatus,
                partnerParam
            )
            val response = pctApi.getDevAut(
                did,
                pdi,
                devAutRequest
            )
            // A 2xx response with no body also counts as a failure, so the !! below is only
            // reached with a body present.
            if (response.isSuccessful && response.body() != null) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(HttpException(response))
            }
        }.mapError { error ->
            // HTTP errors are reported as DevAutException carrying the status code
            error.takeIf { it is HttpException }?.let {
                // If the message is null, toString() yields the text "null". Errors that are not
                // HttpException pass through unchanged.
                DevAutException((it as HttpException).code(), it.message.toString())
            } ?: error
        }
    }

}
