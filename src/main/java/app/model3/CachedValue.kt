package app.model3

/**
 * A client-data entry kept with its expiry: the household's eligibility, services and flags.
 */
interface CachedValue {
    val expirationTime: Long?
    val availableOtts: String?
    val availableSvods: String?
    val availableTvpacks: String?
    val isResponseEmpty: Boolean
    val allAvailableServices: String?

    /**
     * An empty answer is not kept as a valid entry: readers fetch it again.
     */
    val isStale: Boolean
        get() = isResponseEmpty
}
