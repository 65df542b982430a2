/*
 * Fetches team info, match info and a team's upcoming matches as suspend calls, each resuming with
 * a Result2 model.
 */
package app.api2;

import java.util.List;

import app.result2.Result2;
import sports.wam.MatchInfo;
import sports.wam.NextMatch;
import sports.wam.Team;

import kotlin.coroutines.Continuation;

public interface SportsApi {

    Object getInfoTeam(String teamId, Continuation<? super Result2<Team>> cont);

    Object getInfoMatch(String matchId, Continuation<? super Result2<MatchInfo>> cont);

    Object getNextMatches(String teamId, Continuation<? super Result2<List<NextMatch>>> cont);
}
