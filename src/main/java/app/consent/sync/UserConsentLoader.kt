/*
 * Builds an extended view of a device's stored user consents. It loads the consents for the
 * params' device id. Inside the result's map, it replaces each purpose with its description and
 * details and each partner with its name and purposes, looking up one item at a time with the same
 * device id. Items whose lookup fails are left out instead of failing the whole result. Partner
 * lookups run only when the cached TCS state is not explicitly disabled.
 */
package app.consent.sync

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.consent.model.WamUserConsent
import app.consent.model.WamUserConsentExtended
import app.consent.usecase.GetPartnerInfo
import app.consent.usecase.GetPurposeInfo
import app.consent.usecase.GetUserConsents
import app.result2.Result2
import app.usecase2.execute
import com.orange.es.wasabi.WasABI

internal class UserConsentLoader(
    private val getUserConsents: GetUserConsents,
    getPurposeInfo: GetPurposeInfo,
    getPartnerInfo: GetPartnerInfo,
    cachedTCSBusinessLogic: GetCachedTcsAction
) : UseCase<UserConsentLoader.Params, WamUserConsentExtended>() {

    private val purposeInfo = getPurposeInfo
    private val partnerInfo = getPartnerInfo
    private val cachedTcsLogic = cachedTCSBusinessLogic

    override suspend fun perform(params: Params): Result2<WamUserConsentExtended> {

        // The household id is read but the params' device id is used below
        val deviceId = WasABI.wamConfig.houseHoldId

        // 1. Get local consents
        val localConsents = getUserConsents(params.deviceId)

        // Purposes are resolved before partners for the loaded consent, and the GDPR consent value
        // is carried over unchanged.
        val extendedConsents = localConsents.map {
            val computedResult = mapPurposeConsents(it.purposes, params.deviceId)
            return@map WamUserConsentExtended(
                it.gdprConsent,
                purposeList = computedResult,
                partners = mapPartnerConsents(it.partners, params.deviceId)
            )
        }

        return extendedConsents
    }

    private suspend fun mapPurposeConsents(purposes : List<WamUserConsent.PurposeStatus>, deviceId : String) : List<WamUserConsentExtended.PurposeDetails> {
        // The purposes that resolve keep their input order.
        return purposes.mapNotNull {
            val purposeResult = purposeInfo(deviceId, it.id.value)

            if(purposeResult.isSuccess){
                // Relies on a successful lookup holding a non-null value, since a success carrying
                // null would throw here.
                val result = purposeResult.getOrNull()!!
                WamUserConsentExtended.PurposeDetails(it.id,it.enabled,result.description,result.details)
            }else{
                null
            }
        }
    }

    private suspend fun mapPartnerConsents(partners : List<WamUserConsent.PartnerStatus>, deviceId : String) : List<WamUserConsentExtended.PartnerDetails> {
        // The cached TCS state is read once per call, before any partner lookup.
        val x = execute(cachedTcsLogic,Unit)

        // Only an explicit false skips the partner details
        if (x?.enabled == false) return emptyList()

        return partners.mapNotNull {
            val partnerResult = partnerInfo(deviceId,it.id.value)

            if(partnerResult.isSuccess){
                val result = partnerResult.getOrNull()!!
                WamUserConsentExtended.PartnerDetails(it.id, it.enabled, result.name, result.purposes)
            } else {
                null
            }
        }
    }

    internal data class Params(internal val deviceId : String)
}
