/*
 * Immutable record of a session's identifiers plus optional purchase, consumption and time
 * strings.
 */
package wam

import content.ContentId

data class WamSession(
    val sessionId: ContentId,
    val householdId: ContentId,
    val terminalId: ContentId,
    val videoId: ContentId,
    val purchaseType: String?,
    val consumptionType: String?,
    val creationTime: String?,
    val expirationTime: String?
)
