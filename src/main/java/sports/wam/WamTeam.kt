/*
 * Holds a club's profile as a data class. Only id and action are required, and action fulfils the
 * BaseSpec member.
 */
package sports.wam

import app.shared.BaseSpec
import app.wam.WamContentAction
import content.ContentId
import app.metrics.PlatformImage

/**
 * Capacity and founded stay strings, so any arithmetic needs parsing first.
 */
data class Team(
    val capacity: String?,
    val captain: String?,
    val country: String?,
    val crest: PlatformImage?,
    val dimensions: String?,
    val founded: String?,
    val honors: String?,
    val id: ContentId,
    val manager: String?,
    val name: String?,
    val president: String?,
    val stadium: String?,
    override val action: WamContentAction
) : BaseSpec
