package com.orange.es.wasabi.refactor.statistics.model

import p6.b_2

/**
 * away, home and match are non-null, while highlights may be null, so callers must treat a null
 * list separately from an empty one.
 */
data class MatchInfoDto(
    @b_2("away") val away: MatchInfoTeam,
    @b_2("home") val home: MatchInfoTeam,
    @b_2("match") val match: Match,
    @b_2("highlights") val highlights: List<Highlight>?
) {

    /**
     * Every statistic here is a nullable String, not a number, so totals or percentages need
     * parsing and a fallback for null or non-numeric text. The property teamId is tied to the key
     * "ID", so renaming the property does not change the key.
     */
    data class MatchInfoTeam(
        @b_2("ballRecovery") val ballRecovery: String?,
        @b_2("cornerTaken") val cornerTaken: String?,
        @b_2("crest") val crest: String?,
        @b_2("fouls") val fouls: String?,
        @b_2("goals") val goals: List<Goal>?,
        @b_2("ID") val teamId: String?,
        @b_2("possLost") val possLost: String?,
        @b_2("possession") val possession: String?,
        @b_2("redCard") val redCard: String?,
        @b_2("teamName") val teamName: String?,
        @b_2("totalOffside") val totalOffside: String?,
        @b_2("totalPass") val totalPass: String?,
        @b_2("totalScoringAtt") val totalScoringAtt: String?,
        @b_2("yellowCard") val yellowCard: String?
    )

    data class Match(
        @b_2("competitionID") val competitionId: String?,
        @b_2("competitionName") val competitionName: String?,
        @b_2("result") val result: String?,
        @b_2("stadium") val stadium: String?,
        @b_2("status") val status: String?
    )

    /**
     * Highlight carries minute and second as Int and also as minuteStr and secondStr, and the two
     * forms are not checked against each other.
     */
    data class Highlight(
        @b_2("type") val type: String?,
        @b_2("name") val name: String?,
        @b_2("description") val description: String?,
        @b_2("id") val id: String?,
        @b_2("displayName") val displayName: String?,
        @b_2("progressBarIcon") val progressBarIcon: String?,
        @b_2("timelineIcon") val timelineIcon: String?,
        @b_2("timestamp") val timestamp: String?,
        @b_2("fromMatchStart") val fromMatchStart: Int?,
        @b_2("minute") val minute: Int?,
        @b_2("second") val second: Int?,
        @b_2("minuteStr") val minuteStr: String?,
        @b_2("secondStr") val secondStr: String?,
        @b_2("playerName") val playerName: String?,
        @b_2("isPenalty") val isPenalty: Boolean?,
        @b_2("isOwnGoal") val isOwnGoal: Boolean?,
        @b_2("isShootout") val isShootout: Boolean?,
        @b_2("score") val score: String?,
        @b_2("visibility") val visibility: String?,
        @b_2("priority") val priority: Int?,
        @b_2("teamCrest") val teamCrest: String?
    )

    /**
     * Goal.minute is a String, unlike Highlight.minute, which is an Int.
     */
    data class Goal(
            @b_2("minute") val minute: String?,
            @b_2("playerName") val playerName: String?
    )
}
