/*
 * Models a team's upcoming matches as Gson reads them: the team, a timestamp and a list of
 * MatchDto entries, each with an optional Status.
 */
package com.orange.es.wasabi.refactor.statistics.model

import com.google.gson.annotations.SerializedName

data class NextMatchesDto(
    val nextMatches: List<MatchDto>? = listOf(),
    val team: Team? = Team(),
    val timestamp: Long? = 0L
) {
    data class MatchDto(
        val awayTeam: String? = "",
        val awayTeamCrest: String? = "",
        val competitionLogo: String? = "",
        val homeTeam: String? = "",
        val homeTeamCrest: String? = "",
        val matchTime: Long? = 0L,
        val result: String? = "",
        val status: Status? = null,
    )

    data class Team(
        val id: String? = "",
        val name: String? = ""
    )

    enum class Status {
        /**
         * Gson maps the JSON strings Live, Cancelled, Ended and Scheduled onto these constants;
         * any other string gives a null status.
         */
        @SerializedName("Live")
        LIVE,
        @SerializedName("Cancelled")
        CANCELLED,
        @SerializedName("Ended")
        ENDED,
        @SerializedName("Scheduled")
        SCHEDULED,
    }
}
