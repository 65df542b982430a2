package sports.wam

import app.shared.BaseSpec
import app.wam.WamContentAction
import content.ContentId
import app.metrics.Image2

/**
 * Unlike Team it has no captain, country, honors or president, and adds an optional competition
 * logo.
 */
data class WamTeamNew(
    val capacity: String?,
    val crest: Image2?,
    val dimensions: String?,
    val founded: String?,
    val id: ContentId,
    val manager: String?,
    val name: String?,
    val stadium: String?,
    override val action: WamContentAction,
    val logoCompetition: Image2?,
) : BaseSpec
