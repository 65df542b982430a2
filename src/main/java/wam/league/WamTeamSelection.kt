package wam.league

/**
 * A team wrapper whose equality depends only on the team.
 */
class WamTeamSelection(@JvmField val team: WamLeagueTeam) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamTeamSelection) return false

        if (team != other.team) return false

        return true
    }

    // The selection flag is always false and only takes part as a constant.
    override fun hashCode(): Int {
        // Adding the constant keeps hashes stable across instances without changing equality.
        var result = team.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String = "WamTeamSelection(team=$team, selected=false)"
}
