/*
 * Lower-level contract that the remote data source delegates to. PctDataSource implements it by
 * building the request and wrapping the HTTP outcome in Result2.
 */
package com.orange.es.wasabi.refactor.pct.datasource

import com.orange.es.wasabi.refactor.pct.model.DevAutDto
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import app.result2.Result2

interface IPctDataSource {
    suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam
    ): Result2<DevAutDto>
}
