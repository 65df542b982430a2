/*
 * Stores an eligibility response as a CachedValue with a required expiration time and an optional
 * list of per-service results.
 */
package app.model3

data class WamEligibility(
    override val expirationTime: Long,
    val services: List<EligibilityService>?,
    override val availableOtts: String?,
    override val availableSvods: String?,
    override val availableTvpacks: String?,
    override val isResponseEmpty: Boolean,
    override val allAvailableServices: String?
) : CachedValue {


}
