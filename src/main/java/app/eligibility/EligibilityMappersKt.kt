/*
 * Maps eligibility, OTT catalog and PIN-update response objects into the app's model types. The
 * main mapper picks a model by service key. The kids-profile key yields a nullable lock flag, and
 * any other key yields household or per-service eligibility. For those, it resolves one OTT
 * eligibility string from a plain string or from a list of per-device entries, using the device id
 * from WasABI. It then joins the configured OTT list, or that resolved string, with the available
 * SVODs into one comma-separated entitlement. The catalog and PIN mappers replace nulls with
 * defaults and reduce status codes to fixed strings.
 */
package app.eligibility

import app.model3.CachedValue
import app.model3.EligibilityService
import app.model3.WamEligibility
import app.model3.WamEligibilityHouseholdInfo
import app.model3.WamEligibilityLockExitKidsProfile
import app.model3.WamOttCatalog
import app.model3.WamUpdatePin
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.OTTResponseCatalogsDto
import com.orange.es.wasabi.refactor.rtv.model.OttDto
import com.orange.es.wasabi.refactor.rtv.model.UpdatePinResponseDto

/**
 * serviceKey selects the result type; a null or unrecognised key falls through to the eligibility
 * branch.
 */
fun EligibilityResponseDto.toEligibilityResult(serviceKey: String?): CachedValue {
    // The converted body is nullable; when it is null, the eligibility branch returns an all-empty
    // household result.
    val eligibilityDto = this.toEligibilityDto()
    return when(serviceKey) {
        "lockExitKidsProfile" -> {
            // Only the exact strings "true" and "false" become a boolean; any other response gives
            // null.
            WamEligibilityLockExitKidsProfile(
                lockExitKidsProfile = when (this.response) {
                    "true" -> true
                    "false" -> false
                    else -> null
                },
                isResponseEmpty = this.responseIsEmpty
            )
        }
        else -> {
            // Stays empty when the response has no OTT data or no usable list entry.
            var ottEligibility = ""
            // The configured OTT list; when non-null, it replaces the response's OTT value at the
            // start of the combined entitlement.
            val availableOtts = WasABI.wamConfig.eligibilityConfig.availableOtts

            if(eligibilityDto == null) {
                // Placeholder household info with expiration 0 and empty fields, still carrying
                // the configured OTT list as allAvailableServices.
                WamEligibilityHouseholdInfo(
                    expirationTime = 0L,
                    brand = "",
                    segment = "",
                    availableSp = "",
                    sp = "",
                    appBrand = "",
                    cmpUserIdAuthDigest = "",
                    availableOtts = "",
                    availableSvods = "",
                    availableTvpacks = "",
                    isResponseEmpty = this.responseIsEmpty,
                    allAvailableServices = availableOtts ?: "",
                )
            } else {
                if (eligibilityDto.availableOtts != null) {
                    // availableOtts is untyped: it is either a plain string or a list of maps with
                    // deviceType and value keys.
                    if (eligibilityDto.availableOtts !is String) {
                        // Each map becomes an OttDto; a value that is not a list leaves this list
                        // empty, so ottEligibility stays empty.
                        val ottList = mutableListOf<OttDto>()
                        (eligibilityDto.availableOtts as? List<Map<String, Any>>)?.forEach {
                            ottList.add(
                                OttDto(
                                    deviceType = it["deviceType"] as String?,
                                    value = it["value"] as String?
                                )
                            )
                        }
                        // Prefer the entry for this device model, otherwise fall back to the "Default" entry
                        val OTT = ottList.find { it.deviceType == WasABI.dcsInstance.modelExternalId }
                        when {
                            // A device match whose value is null also falls back to Default, and a
                            // missing Default entry leaves ottEligibility empty.
                            OTT != null && OTT.value != null -> ottEligibility = OTT.value
                            else -> ottList.find { it.deviceType == "Default" }?.let { ottEligibility = it.value ?: "" }
                        }

                    } else {
                        // The plain-string form is used unchanged.
                        ottEligibility = eligibilityDto.availableOtts?.toString() ?: ""
                    }
                }

                // Example: config "a,b" with SVODs "c" gives "a,b,c"; with no config, response OTT
                // "x" and SVODs "" give "x".
                var entitlement = availableOtts ?: ottEligibility
                eligibilityDto.availableSvods?.let {
                    // The comma goes in only when both sides are non-empty, so the result never
                    // starts or ends with a separator.
                    if(entitlement.isNotEmpty() && it.isNotEmpty()){
                        entitlement += ","
                    }
                    entitlement += it
                }

                // A non-empty services list selects the per-service model; a null or empty list
                // builds household info instead.
                if(!eligibilityDto.services.isNullOrEmpty()) {
                    WamEligibility(
                        expirationTime = eligibilityDto.expirationTime ?: 0L,
                        services = eligibilityDto.services?.map {
                            EligibilityService(
                                serviceName = it.serviceName,
                                catalogName = it.catalogName,
                                eligibility = it.eligibility,
                                status = it.status,
                            )
                        } ?: listOf(),
                        availableOtts = ottEligibility,
                        availableSvods = eligibilityDto.availableSvods,
                        availableTvpacks = eligibilityDto.availableTvpacks,
                        isResponseEmpty = this.responseIsEmpty,
                        allAvailableServices = entitlement,
                    )
                } else {
                    // Here the OTT eligibility goes to availableOtts and the combined string goes to
                    // allAvailableServices.
                    WamEligibilityHouseholdInfo(
                        expirationTime = eligibilityDto.expirationTime ?: 0L,
                        brand = eligibilityDto.brand,
                        segment = eligibilityDto.segment,
                        availableSp = eligibilityDto.availableSp,
                        sp = eligibilityDto.sp,
                        appBrand = eligibilityDto.appBrand,
                        cmpUserIdAuthDigest = eligibilityDto.cmpUserIdAuthDigest,
                        availableOtts = ottEligibility,
                        availableSvods = eligibilityDto.availableSvods,
                        availableTvpacks = eligibilityDto.availableTvpacks,
                        isResponseEmpty = this.responseIsEmpty,
                        allAvailableServices = entitlement,
                    )
                }
            }
        }
    }
}

/**
 * Null catalog fields become empty strings or false.
 */
internal fun OTTResponseCatalogsDto.OttCatalogDto.toCatalogItem() = WamOttCatalog(
    id = this.id ?: "",
    name = this.name ?: "",
    image = this.image ?: "",
    isSelectable = this.isSelectable ?: false,
    isSelected = this.isSelected ?: false
)

/**
 * Only status "SUCCESS" maps to STATUS_SUCCESS; any other status is decided by the error code.
 */
internal fun UpdatePinResponseDto.toPinUpdateResult() =
    when(this.response.status){
        "SUCCESS" -> WamUpdatePin("STATUS_SUCCESS")
        else -> {
            // Two known codes pass through unchanged; any other code becomes GENERIC_ERROR.
            when(this.response.code){
                "INVALID_PIN_CODE" -> WamUpdatePin("INVALID_PIN_CODE")
                "MISSING_PARAMETER" -> WamUpdatePin("MISSING_PARAMETER")
                else -> WamUpdatePin("GENERIC_ERROR")
            }
        }
    }
