/*
 * Defines a use case that takes the purpose statuses, partner statuses and device id to sync as
 * parameters, and whose result reports only success or failure, with no value.
 */
package app.consent.sync

import app.async.UseCase
import app.consent.model.WamUserConsent
import app.result2.Result2
import com.orange.es.wasabi.WasABI

internal class ConsentSyncTask : UseCase<ConsentSyncTask.Params,Unit>() {

    override suspend fun perform(params: ConsentSyncTask.Params): Result2<Unit> {

        val householdId = WasABI.wamConfig.houseHoldId

        TODO()
    }

    internal data class Params(
        val purposeList: List<WamUserConsent.PurposeStatus>,
        val partnerList: List<WamUserConsent.PartnerStatus>,
        val deviceId: String
    )
}
