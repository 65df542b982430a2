/*
 * Holds nullable recordedQuota and scheduledQuota values; either may be absent.
 */
package app.wam.quota

data class WamQuotaBo(
    val recordedQuota: Long?,
    val scheduledQuota: Long?,
)
