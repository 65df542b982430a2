/*
 * Continue-watching program data: nullable content ids, a resume position and a fast-forward flag.
 */
package wam.model

import content.ContentId

data class WamContinueWatchingU7dProgram(
    val id: ContentId?,
    val resumePosition: Long,
    val iIdList: ContentId?,
    val isFastForwardEnable: Boolean,
    val assetId: ContentId?,
)
