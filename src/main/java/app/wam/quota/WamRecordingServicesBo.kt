/*
 * Holds quotaInHours and quotaSizeGB as nullable strings rather than numbers.
 */
package app.wam.quota

import content.ContentId

data class WamRecordingServicesBo(
    val externalId: ContentId?,
    val quotaInHours: String?,
    val quotaSizeGB: String?
)
