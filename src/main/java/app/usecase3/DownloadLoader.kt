/*
 * Records acceptance of consent. It sets the global consent flag, then posts the partners, the
 * purposes and the acceptance to the repository in that order, each with the same household and
 * device ids.
 */
package app.usecase3

import app.api2.ConsentApi
import app.consent.model.WamPartner
import app.consent.model.WamPurposeInfo
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

class DownloadLoader(private val repository: ConsentApi) :
    SuspendUseCase<Unit, DownloadLoader.Params> {

    override suspend fun run(input: Params) {
        // The flag is set before any call, so it stays true even if a later post throws.
        WasABI.wamConfig.consentsAccepted = true

        repository.postPartners(
            input.partnerList,
            input.houseHoldId,
            input.deviceId
        )

        repository.postPurposes(
            input.purposeList,
            input.houseHoldId,
            input.deviceId
        )

        repository.postAcceptance(
            accepted = true,
            accountHash = input.houseHoldId,
            deviceHash = input.deviceId
        )
    }

    /**
     * If not given, houseHoldId is 0 and deviceId is null, and these values are passed to all
     * three posts.
     */
    data class Params(
        val houseHoldId: Long = 0,
        val purposeList: List<WamPurposeInfo>,
        val partnerList: List<WamPartner>,
        val deviceId: String? = null
    )
}
