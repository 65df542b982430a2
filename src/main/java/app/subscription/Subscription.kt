package app.subscription

/**
 * The service an item needs (its NRS external id) and whether the household has it.
 */
data class Subscription(
    val NRS_External_ID: String?,
    val isSubscribed: Boolean,
)
