/*
 * Caches a single optional lockExitKidsProfile flag as a CachedValue that has no service strings
 * and no expiration time. hashCode and toString treat those null members as constructor fields,
 * while the generated equals and copy cover only the two real properties.
 */
package app.model3

data class WamEligibilityLockExitKidsProfile(
    val lockExitKidsProfile: Boolean?,
    override val isResponseEmpty: Boolean
) : CachedValue {

    /**
     * Each of these getters returns null on every call, so nothing here depends on stored state.
     */
    override val allAvailableServices: String?
        get() {
            return null
        }

    override val expirationTime: Long?
        get() {
            return null
        }
    override val availableOtts: String?
        get() {
            return null
        }
    override val availableSvods: String?
        get() {
            return null
        }
    override val availableTvpacks: String?
        get() {
            return null
        }

    // Hashes as if the always-null properties were part of the data, in declaration order (28629151 = 31^5)
    override fun hashCode(): Int =
        ((lockExitKidsProfile?.hashCode() ?: 0) * 28629151 + isResponseEmpty.hashCode()) * 31

    /**
     * Lists the null members in the same order that hashCode assumes.
     */
    override fun toString(): String =
        "WamEligibilityLockExitKidsProfile(lockExitKidsProfile=$lockExitKidsProfile, expirationTime=null, availableOtts=null, availableSvods=null, availableTvpacks=null, isResponseEmpty=$isResponseEmpty, allAvailableServices=null)"
}
