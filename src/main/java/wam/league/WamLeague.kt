/*
 * Pairs a league name with an untyped item list as public JVM fields. Equality compares both
 * fields, and a null name or list hashes as 0.
 */
package wam.league

class WamLeague(
        @JvmField val name: String?,
        @JvmField val items: ArrayList<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamLeague) return false

        if (name != other.name) return false
        // List equality compares elements pairwise in order, so equal items in a different order
        // make leagues unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "WamLeague(name=$name, items=$items)"
}
