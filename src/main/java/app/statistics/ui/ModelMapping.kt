/*
 * Maps match data to statistics view models and reads wording strings through WasABI.
 */
package app.statistics.ui

import app.match.MatchStatisticsVO
import com.orange.es.wasabi.WasABI
import sports.wam.MatchInfo

/** Builds a statistic, using empty text where the title or subtitle is missing. */
fun toStatisticsModel(title: String?, value: String?, subtitle: String?): MatchStatisticsVO.StatisticsVO =
    MatchStatisticsVO.StatisticsVO(title ?: "", value ?: "", subtitle ?: "")

fun getWording(word: String) = WasABI.getWordingString(word)

fun toCatalogModel(data: MatchInfo.MatchInfoTeam): MatchStatisticsVO.TeamVO {
    with(data) {
        // Goals stay null when the source has none; otherwise each goal becomes a GoalVO of minute
        // and player name, collected in a new ArrayList.
        return MatchStatisticsVO.TeamVO(
            teamId.value, teamName, crest.imageUrl,
            goals?.map { MatchStatisticsVO.GoalVO(minute = it.minute, playerName = it.playerName) }?.let { ArrayList(it) }
        )
    }
}
