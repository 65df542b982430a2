package app.api2;

import java.util.List;

import wam.league.WamLeague;
import wam.league.WamTeamRelatedContent;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

/**
 * Favourites are looked up per profile id.
 */
public interface TeamApi {

    /**
     * Get favorite teams.
     *
     * @param profileId Profile id.
     * @param cont      continuation context.
     */
    Object getFavoriteTeams(String profileId, Continuation<? super Result2<List<WamLeague>>> cont);

    /**
     * Returns the content related to the team with this id.
     */
    Object getRelatedContentTeam(String id, Continuation<? super Result2<WamTeamRelatedContent>> cont);
}
