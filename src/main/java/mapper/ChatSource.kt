package mapper

import app.team.vo.TeamVO
import wam.league.WamTeamSelection

/** Maps a team selection to the team shown on screen (TeamMapper). */
interface ChatSource {
    fun map(team: WamTeamSelection): TeamVO
}
