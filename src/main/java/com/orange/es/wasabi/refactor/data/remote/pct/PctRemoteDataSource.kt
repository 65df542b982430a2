/*
 * Implements the remote contract by passing every argument unchanged to an injected IPctDataSource
 * and returning its Result2 as is. No mapping, caching or error handling is added at this layer.
 */
package com.orange.es.wasabi.refactor.data.remote.pct

import com.orange.es.wasabi.refactor.pct.datasource.IPctDataSource
import com.orange.es.wasabi.refactor.pct.model.DevAutDto
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import app.result2.Result2

class PctRemoteDataSource(
    private val dataSource: IPctDataSource
) : IPctRemoteDataSource {

    override suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam
    ): Result2<DevAutDto> {
        // Arguments are positional, so their order must match IPctDataSource.getDevAut.
        return dataSource.getDevAut(
            did,
            pdi,
            partnerId,
            partnerAuthRequest,
            getPartnerBundleStatus,
            partnerParam
        )
    }
}
