/*
 * A program record with a required id, optional related ids and a fast-forward flag.
 */
package app.wam.video

import content.ContentId

data class WamExtendedProgram(
    val id: ContentId,
    val u7dAssetId: ContentId?,
    val iidList: ContentId?,
    val isFastForwardEnable: Boolean
)
