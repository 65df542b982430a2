/*
 * Builds a TeamVO from the wrapped team's name and id, using PlatformImage("", null) when there is
 * no crest.
 */
package teams

import app.metrics.PlatformImage
import app.team.vo.TeamVO
import mapper.ChatSource
import wam.league.WamTeamSelection

class TeamMapper : ChatSource {

    override fun map(team: WamTeamSelection): TeamVO {
        return with(team.team) {
            TeamVO(
                crest = crest ?: PlatformImage("", null),
                name = name,
                id = id
            )
        }
    }

}
