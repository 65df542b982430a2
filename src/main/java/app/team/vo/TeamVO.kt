/*
 * A team entry with its crest image; selected defaults to false.
 */
package app.team.vo

import app.metrics.PlatformImage

data class TeamVO(
    val name: String?,
    val id: String?,
    val crest: PlatformImage,
    val selected: Boolean = false
)
