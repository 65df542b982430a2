/*
 * Groups optional ad content ids and a pre-roll asset name; every field may be null.
 */
package app.wam.video

import content.ContentId

data class WamAdInfo(
    val promoId: ContentId?,
    val warningId: ContentId?,
    val preRollId: ContentId?,
    val preRollAssetName: String?
)
