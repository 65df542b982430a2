package sports.wam

import app.metrics.Image2

/**
 * One upcoming or played match of a team, as the statistics service lists them.
 */
data class NextMatch(
    val awayTeam: String,
    val awayTeamCrest: Image2,
    val competitionLogo: Image2,
    val homeTeam: String,
    val homeTeamCrest: Image2,
    val matchTime: Long?,
    val result: String,
    val status: MatchStatus?
) {
    enum class MatchStatus { LIVE, CANCELLED, ENDED, SCHEDULED }
}
