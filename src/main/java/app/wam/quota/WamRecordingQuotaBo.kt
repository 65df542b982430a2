/*
 * Holds the same quota pair as WamQuotaBo, plus an optional Float quotaSize.
 */
package app.wam.quota

data class WamRecordingQuotaBo(
    val recordedQuota: Long?,
    val scheduledQuota: Long?,
    val quotaSize: Float?,
)
