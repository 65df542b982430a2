package sports.wam

import app.shared.BaseSpec
import app.wam.WamContentAction
import content.ContentId
import app.metrics.PlatformImage

/**
 * Unlike Team it has no captain, country, honors or president, and adds an optional competition
 * logo.
 */
data class WamTeamNew(
    val capacity: String?,
    val crest: PlatformImage?,
    val dimensions: String?,
    val founded: String?,
    val id: ContentId,
    val manager: String?,
    val name: String?,
    val stadium: String?,
    override val action: WamContentAction,
    val logoCompetition: PlatformImage?,
) : BaseSpec
