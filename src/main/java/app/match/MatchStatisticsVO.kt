/*
 * Holds the statistics for one match between a home and an away team as nested value types. The
 * teams carry their goals, the match carries the competition, result, stadium and status, and the
 * statistics are paired rows. Only highlights may be absent as a whole list.
 */
package app.match

data class MatchStatisticsVO(
	val home: TeamVO,
	val away: TeamVO,
	val match: MatchVO,
	val statistics: ArrayList<StatisticsVO>,
	val highlights: ArrayList<HighlightVO>?

) {
	/**
	 * Every field is nullable. An absent goals list is a different state from an empty one.
	 */
	data class TeamVO(
		val id: String?,
		val name: String?,
		val logo: String?,
		val goals: ArrayList<MatchStatisticsVO.GoalVO>?
	)

	data class MatchVO(
		val competitionId: String?,
		val competitionName: String?,
		val result: String?,
		val stadium: String?,
		val status: String?
	)

	data class GoalVO(
		val minute: String?,
		val playerName: String?
	)

	/**
	 * Each row gives one statistic's home and away values either side of its title, kept as
	 * strings. Unlike the other types here, none of its fields is nullable.
	 */
	data class StatisticsVO(
		val homeValue: String,
		val title: String,
		val awayValue: String
	)

	/**
	 * Describes one timeline event, with every field nullable. Timing is held both as numbers and
	 * as minuteStr and secondStr strings.
	 */
	data class HighlightVO(
		val type: String?,
		val name: String?,
		val description: String?,
		val id: String?,
		val displayName: String?,
		val progressBarIcon: String?,
		val timelineIcon: String?,
		val timestamp: Long?,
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
		val teamCrest: String?
	)

}
