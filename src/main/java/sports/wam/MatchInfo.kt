/*
 * Holds one match's data as nested immutable data classes with no logic of their own. The two
 * MatchInfoTeam values carry each side's statistics and goal list. Match carries competition,
 * result, stadium and status text. Highlight2 entries describe timeline events, and Goal pairs a
 * minute with a scorer. Values are all set at construction, so there is no shared state or call
 * order.
 */
package sports.wam

import content.ContentId
import app.metrics.PlatformImage

/**
 * Only the two teams and the match are required; highlights may be null.
 */
data class MatchInfo(
    val away: MatchInfoTeam,
    val home: MatchInfoTeam,
    val match: Match,
    val highlights: List<Highlight2>?
) {

    /**
     * Every field is nullable, so readers must handle null for any property. The minute and second
     * appear both as Int and as String (minuteStr, secondStr), and nothing here keeps the two
     * forms in step.
     */
    data class Highlight2(
        val type: String?,
        val name: String?,
        val description: String?,
        val id: ContentId?,
        val displayName: String?,
        val progressBarIcon: PlatformImage?,
        val timelineIcon: PlatformImage?,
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
        val teamCrest: PlatformImage?,
    )

    /**
     * All five fields are nullable strings, so result and status are kept as raw text and never
     * parsed.
     */
    data class Match(
        val competitionId: String?,
        val competitionName: String?,
        val result: String?,
        val stadium: String?,
        val status: String?,
    )

    /**
     * Crest and teamId are the only required fields; all statistics stay strings, so any
     * arithmetic needs parsing first.
     */
    data class MatchInfoTeam(
        val ballRecovery: String?,
        val cornerTaken: String?,
        val crest: PlatformImage,
        val fouls: String?,
        val goals: List<Goal>?,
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

    /**
     * The minute is a String here, unlike the Int minute in Highlight2, and both fields may be
     * null.
     */
    data class Goal(
        val minute: String?,
        val playerName: String?
    )
}
