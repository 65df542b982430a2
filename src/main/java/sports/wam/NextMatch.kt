package sports.wam

import app.metrics.PlatformImage

/**
 * One upcoming or played match of a team, as the statistics service lists them.
 */
data class NextMatch(
    val awayTeam: String,
    val awayTeamCrest: PlatformImage,
    val competitionLogo: PlatformImage,
    val homeTeam: String,
    val homeTeamCrest: PlatformImage,
    val matchTime: Long?,
    val result: String,
    val status: MatchStatus?
) {
    enum class MatchStatus { LIVE, CANCELLED, ENDED, SCHEDULED }
}
