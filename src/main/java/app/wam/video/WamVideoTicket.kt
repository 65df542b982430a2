/*
 * Holds one video ticket where only id is required; windowEnd is a String here, unlike the Long
 * used by WamVideoAsset.
 */
package app.wam.video

import content.ContentId

data class WamVideoTicket(
    val id: ContentId,
    val deliveryMode: String?,
    val title: String?,
    val prName: String?,
    val resumePosition: Long?,
    val status: String?,
    val template: String?,
    val tvShowSeasonId: ContentId?,
    val videoId: ContentId?,
    val windowEnd: String?,
    val duration: Long?
)
