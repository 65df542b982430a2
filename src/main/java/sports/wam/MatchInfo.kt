package sports.wam

import content.ContentId
import app.metrics.Image2

/**
 * Only the two teams and the match are required; highlights may be null and its elements are
 * untyped, so callers must cast each entry before use.
 */
data class WamMatchInfo(
    val away: WamMatchInfoTeam,
    val home: WamMatchInfoTeam,
    val match: WamMatch,
    val highlights: ArrayList<Any>?
) {

    /**
     * Every field is nullable, so a highlight can be built from a partial record; minute and
     * second come both as numbers and as strings.
     */
    data class WamHighlight(
        val type: String?,
        val name: String?,
        val description: String?,
        val id: ContentId?,
        val displayName: String?,
        val progressBarIcon: Image2?,
        val timelineIcon: Image2?,
        val timestamp: String?,
        val fromMatchStart: Int?,
        val minute: Int?,
        val second: Int?,
        val minuteStr: String?,
        val secondStr: String?,
        val playerName: String?,
        val isPenalty: Boolean?,
        val isOwnGoal: Boolean?,
        val isShootout: Boolean?,
        val score: String?,
        val visibility: String?,
        val priority: Int?,
        val teamCrest: Image2?,
    )

    data class WamMatch(
        val competitionId: String?,
        val competitionName: String?,
        val result: String?,
        val stadium: String?,
        val status: String?,
    )

    /**
     * Crest and teamId are the only required fields; all statistics stay strings, so any
     * arithmetic needs parsing first, and goals holds untyped entries.
     */
    data class WamMatchInfoTeam(
        val ballRecovery: String?,
        val cornerTaken: String?,
        val crest: Image2,
        val fouls: String?,
        val goals: ArrayList<Any>?,
        val teamId: ContentId,
        val possLost: String?,
        val possession: String?,
        val redCard: String?,
        val teamName: String?,
        val totalOffside: String?,
        val totalPass: String?,
        val totalScoringAtt: String?,
        val yellowCard: String?
    )

    data class WamGoal(
        val minute: String?,
        val playerName: String?
    )
}
