/*
 * Caches household eligibility data as a CachedValue: brand, segment, sp fields and an auth
 * digest, alongside the shared available-service strings.
 */
package app.model3

/**
 * Unlike WamEligibility, expirationTime here may be null, so a cache check must handle a missing
 * time. Every field except isResponseEmpty is optional, which lets an empty response be built with
 * nulls.
 */
data class WamEligibilityHouseholdInfo(
                                       override val expirationTime: Long?,
                                       val brand: String?,
                                       val segment: String?,
                                       val availableSp: String?,
                                       val sp: String?,
                                       val appBrand: String?,
                                       val cmpUserIdAuthDigest: String?,
                                       override val availableOtts: String?,
                                       override val availableSvods: String?,
                                       override val availableTvpacks: String?,
                                       override val isResponseEmpty: Boolean,
                                       override val allAvailableServices: String? ) : CachedValue {}
