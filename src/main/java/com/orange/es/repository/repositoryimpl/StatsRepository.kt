/*
 * Implements SportsApi by fetching match, team and upcoming-match data from the statistics remote
 * source and converting each success into the sports.wam models. Every method follows the same
 * shape: it awaits the remote call, maps the success value field by field, and rebuilds a failure
 * with the same error and details under the new result type. Image fields arrive as single values
 * and are wrapped in PlatformImage with a null second slot, and ids are wrapped in ContentId.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.SportsApi
import app.matchstats.toTeamStats
import app.result2.Result2
import app.wam.WamContentAction
import com.orange.es.wasabi.refactor.data.remote.statistics.IStatisticsRemoteDataSource
import com.orange.es.wasabi.refactor.statistics.model.NextMatchesDto
import app.action.ActionType
import content.ContentId
import app.metrics.PlatformImage
import sports.wam.MatchInfo
import sports.wam.NextMatch
import sports.wam.Team

class StatsRepository(
    private val remote: IStatisticsRemoteDataSource
) : SportsApi {

    /**
     * Both team blocks go through toTeamStats. The match header keeps only the competition id and
     * name, result, stadium and status from the remote match. Highlights are converted one to one,
     * with no entries dropped.
     */
    suspend override fun getInfoMatch(url: String): Result2<MatchInfo> {
        return when (val result = remote.getInfoMatch(url)) {
            is Result2.Success -> {
                val successData = result.value
                Result2.Success(
                    MatchInfo(
                        away = successData.away.toTeamStats(),
                        home = successData.home.toTeamStats(),
                        match = MatchInfo.Match(
                            successData.match.competitionId,
                            successData.match.competitionName,
                            successData.match.result,
                            successData.match.stadium,
                            successData.match.status
                        ),
                        highlights = successData.highlights?.map {
                            // The arguments mix positional and named forms, so positional order
                            // must match Highlight2's parameters. The three icons get a PlatformImage
                            // with a null second slot. When the highlights list is null,
                            // highlights stays null instead of becoming empty.
                            MatchInfo.Highlight2(
                                it.type,
                                it.name,
                                it.description,
                                ContentId(it.id),
                                it.displayName,
                                progressBarIcon = PlatformImage(it.progressBarIcon, null),
                                timelineIcon = PlatformImage(it.timelineIcon, null),
                                it.timestamp,
                                it.fromMatchStart,
                                it.minute,
                                it.second,
                                it.minuteStr,
                                it.secondStr,
                                it.playerName,
                                it.isPenalty,
                                it.isOwnGoal,
                                it.isShootout,
                                it.score,
                                it.visibility,
                                it.priority,
                                teamCrest = PlatformImage(it.teamCrest, null)
                            )
                        }
                    )
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    }

    /**
     * The team is built positionally, so argument order must follow Team's parameters. The
     * trailing WamContentAction carries ActionType.SELECT_FAV_TEAM, an empty first argument and
     * null for its last two. It is built the same way for every team, whatever the response holds.
     */
    suspend override fun getInfoTeam(teamId: String): Result2<Team> {
        return when (val result = remote.getInfoTeam(teamId)) {
            is Result2.Success -> {
                val successData = result.value
                Result2.Success(
                    Team(
                        successData.capacity,
                        successData.captain,
                        successData.country,
                        PlatformImage(successData.crest, null),
                        successData.dimensions,
                        successData.founded,
                        successData.honors,
                        ContentId(successData.teamId,),
                        successData.manager,
                        successData.name,
                        successData.president,
                        successData.stadium,
                        WamContentAction(
                            "",
                            action = ActionType.SELECT_FAV_TEAM,
                            null,
                            null
                        )
                    )
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    }

    /**
     * When nextMatches is null, orEmpty makes the result an empty successful list rather than a
     * failure.
     */
    suspend override fun getNextMatches(teamId: String): Result2<List<NextMatch>> {
        return when (val result = remote.getNextMatches(teamId)) {
            is Result2.Success -> {
                val successData = result.value

                Result2.Success(
                    successData.nextMatches.orEmpty().mapNotNull {
                        // An entry is dropped whole when awayTeam, homeTeam or result is null,
                        // because each return@mapNotNull null leaves the lambda before NextMatch
                        // is built. For example, three entries where one lacks homeTeam produce a
                        // two-element list. Crests and the competition logo are wrapped even when
                        // null, and matchTime is copied unchecked.
                        NextMatch(
                            awayTeam = it.awayTeam ?: return@mapNotNull null,
                            awayTeamCrest = PlatformImage(it.awayTeamCrest, null),
                            competitionLogo = PlatformImage(it.competitionLogo, null),
                            homeTeam = it.homeTeam ?: return@mapNotNull null,
                            homeTeamCrest = PlatformImage(it.homeTeamCrest, null),
                            matchTime = it.matchTime,
                            result = it.result ?: return@mapNotNull null,
                            status = it.status?.let { match ->
                                when (match) {
                                    // A null status stays null, and a non-null one maps one to one
                                    // onto MatchStatus. The when is an expression with no else
                                    // branch, so adding a value to NextMatchesDto.Status stops
                                    // compilation until it is handled here.
                                    NextMatchesDto.Status.ENDED -> NextMatch.MatchStatus.ENDED
                                    NextMatchesDto.Status.LIVE -> NextMatch.MatchStatus.LIVE
                                    NextMatchesDto.Status.SCHEDULED -> NextMatch.MatchStatus.SCHEDULED
                                    NextMatchesDto.Status.CANCELLED -> NextMatch.MatchStatus.CANCELLED
                                }
                            }
                        )
                    }
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    }
}
