/*
 * Converts one team's match statistics from the transfer model into the sports domain model,
 * copying the counts field by field.
 */
package app.matchstats

import content.ContentId
import app.metrics.PlatformImage
import com.orange.es.wasabi.refactor.statistics.model.MatchInfoDto
import sports.wam.MatchInfo

fun MatchInfoDto.MatchInfoTeam.toTeamStats(): MatchInfo.MatchInfoTeam {
    // The crest and team id get wrapped, and each goal becomes a Goal of minute and player name; a
    // null goal list stays null.
    return MatchInfo.MatchInfoTeam(
        ballRecovery = ballRecovery,
        cornerTaken = cornerTaken,
        crest = PlatformImage(crest, null),
        fouls = fouls,
        goals = goals?.map { MatchInfo.Goal(it.minute, it.playerName) },
        teamId = ContentId(teamId),
        possLost = possLost,
        possession = possession,
        redCard = redCard,
        teamName = teamName,
        totalOffside = totalOffside,
        totalPass = totalPass,
        totalScoringAtt = totalScoringAtt,
        yellowCard = yellowCard
    )
}
