/*
 * Describes one team by crest, name and id as nullable public JVM fields. equals, hashCode and
 * toString all use name, id, crest rather than constructor order. That order is consistent across
 * the three, so equal teams always hash alike.
 */
package wam.league

import app.metrics.PlatformImage

class WamLeagueTeam(
        @JvmField val crest: PlatformImage?,
        @JvmField val name: String?,
        @JvmField val id: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamLeagueTeam) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (crest != other.crest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (crest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "WamLeagueTeam(name=$name, id=$id, crest=$crest)"
}
