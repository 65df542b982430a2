package repository

import app.result2.Result2
import com.google.android.gms.internal.measurement.PartnerDeviceAuthorization
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest

/**
 * Device authorisation with a partner (PCT): the partner token and bundle for this device.
 */
interface IPctRepository {
    suspend fun getDevAut(
        did: String,
        pdi: String,
        partnerId: Int,
        partnerAuthRequest: Boolean,
        getPartnerBundleStatus: Boolean,
        partnerParam: DevAutRequest.PartnerParam,
    ): Result2<PartnerDeviceAuthorization>
}
