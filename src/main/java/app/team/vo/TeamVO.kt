package app.team.vo

import app.metrics.Image2

/**
 * A team with its crest; selected defaults to false.
 */
data class TeamVO(
    val name: String?,
    val id: String?,
    val crest: Image2,
    val selected: Boolean = false
)
