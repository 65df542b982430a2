/*
 * Requests a device authorization from the remote data source, passing the caller's parameters
 * unchanged. The response is mapped into a PartnerDeviceAuthorization holding a token and a
 * bundle.
 */
package com.orange.es.repository.repositoryimpl

import com.google.android.gms.internal.measurement.PartnerDeviceAuthorization
import com.orange.es.wasabi.refactor.data.remote.pct.IPctRemoteDataSource
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import app.result2.Result2
import repository.IPctRepository

class PctRepository(
    private val remoteDataSource: IPctRemoteDataSource,
) : IPctRepository {

    override suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam,
    ): Result2<PartnerDeviceAuthorization> {
        // A null token or bundle becomes an empty string. A failure keeps the same error and
        // details.
        return when (val result = remoteDataSource.getDevAut(did, pdi, partnerId, partnerAuthRequest, getPartnerBundleStatus, partnerParam)) {
            is Result2.Success -> Result2.Success(PartnerDeviceAuthorization(result.value.token.orEmpty(), result.value.bundle.orEmpty()))
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

}
