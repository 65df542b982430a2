/*
 * Gson-mapped data classes that model one match-info JSON payload, with a nested type for each
 * JSON object. The top-level object holds the away and home team statistics, the match metadata
 * and an optional list of highlights. Each property's JSON key is fixed by its @SerializedName
 * annotation, so a Kotlin property can be renamed without changing how the payload is parsed.
 */
package com.orange.es.wasabi.refactor.statistics.model

import com.google.gson.annotations.SerializedName

/**
 * Away and home share one type, so both sides are read from the same keys; highlights is nullable,
 * so a payload without that key yields null rather than an empty list.
 */
data class MatchInfoDto(
    @SerializedName("away") val away: MatchInfoTeam,
    @SerializedName("home") val home: MatchInfoTeam,
    @SerializedName("match") val match: Match,
    @SerializedName("highlights") val highlights: List<Highlight>?
) {

    /**
     * Team statistics such as fouls and possession are held as strings, so callers must parse any
     * numbers themselves; teamId is read from the upper-case "ID" key.
     */
    data class MatchInfoTeam(
        @SerializedName("ballRecovery") val ballRecovery: String?,
        @SerializedName("cornerTaken") val cornerTaken: String?,
        @SerializedName("crest") val crest: String?,
        @SerializedName("fouls") val fouls: String?,
        @SerializedName("goals") val goals: List<Goal>?,
        @SerializedName("ID") val teamId: String?,
        @SerializedName("possLost") val possLost: String?,
        @SerializedName("possession") val possession: String?,
        @SerializedName("redCard") val redCard: String?,
        @SerializedName("teamName") val teamName: String?,
        @SerializedName("totalOffside") val totalOffside: String?,
        @SerializedName("totalPass") val totalPass: String?,
        @SerializedName("totalScoringAtt") val totalScoringAtt: String?,
        @SerializedName("yellowCard") val yellowCard: String?
    )

    /**
     * competitionId is read from "competitionID", and result and status are kept as raw strings
     * with no parsing.
     */
    data class Match(
        @SerializedName("competitionID") val competitionId: String?,
        @SerializedName("competitionName") val competitionName: String?,
        @SerializedName("result") val result: String?,
        @SerializedName("stadium") val stadium: String?,
        @SerializedName("status") val status: String?
    )

    /**
     * Event time appears in several forms (timestamp, fromMatchStart, numeric minute and second,
     * and string minuteStr and secondStr); the flags are nullable Booleans, so a missing key gives
     * null rather than false.
     */
    data class Highlight(
        @SerializedName("type") val type: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("progressBarIcon") val progressBarIcon: String?,
        @SerializedName("timelineIcon") val timelineIcon: String?,
        @SerializedName("timestamp") val timestamp: String?,
        @SerializedName("fromMatchStart") val fromMatchStart: Int?,
        @SerializedName("minute") val minute: Int?,
        @SerializedName("second") val second: Int?,
        @SerializedName("minuteStr") val minuteStr: String?,
        @SerializedName("secondStr") val secondStr: String?,
        @SerializedName("playerName") val playerName: String?,
        @SerializedName("isPenalty") val isPenalty: Boolean?,
        @SerializedName("isOwnGoal") val isOwnGoal: Boolean?,
        @SerializedName("isShootout") val isShootout: Boolean?,
        @SerializedName("score") val score: String?,
        @SerializedName("visibility") val visibility: String?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("teamCrest") val teamCrest: String?
    )

    /**
     * Here minute is a String, while Highlight's minute is an Int.
     */
    data class Goal(
            @SerializedName("minute") val minute: String?,
            @SerializedName("playerName") val playerName: String?
    )
}
