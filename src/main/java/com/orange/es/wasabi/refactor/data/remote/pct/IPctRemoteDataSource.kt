/*
 * Contract for fetching a DevAutDto from the two identifiers and the partner settings, with the
 * outcome wrapped in a Result2 for the caller.
 */
package com.orange.es.wasabi.refactor.data.remote.pct

import com.orange.es.wasabi.refactor.pct.model.DevAutDto
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import app.result2.Result2

interface IPctRemoteDataSource {
    suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam
    ): Result2<DevAutDto>
}
