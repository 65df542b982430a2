/*
 * Program data holding nullable content ids plus a fast-forward flag, without a resume position.
 */
package wam.model

import content.ContentId

data class WamU7dProgram(
    val u7dAssetId: ContentId?,
    val externalId: ContentId?,
    val iIdList: ContentId?,
    val isFastForwardEnable: Boolean,
    val programId: ContentId?,
)
