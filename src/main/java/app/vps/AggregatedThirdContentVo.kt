/*
 * Describes one third-party content entry that serves as a navigation item by handing back its
 * stored action as the destination. Equality and hashing read the same fields in the same order,
 * so entries that compare equal also hash alike in sets and maps.
 */
package app.vps

import navigation2.Destination
import app.model.ParentalRating

class AggregatedThirdContentVo(
    val id: String,
    val prLevel: ParentalRating?,
    override val icon: String?,
    val action: Destination?,
    val timestamp: Long,
    val name: String?,
    val seriesSeasons: ArrayList<String>?
) : NavigationItem {

    /**
     * Always "NA", as is internalName, so their comparisons in equals and their shares of the hash
     * never tell two instances apart.
     */
    val contentText: String = "NA"

    override fun getDestination(): Destination? = action

    val internalName: String = "NA"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedThirdContentVo) return false

        if (id != other.id) return false
        if (prLevel != other.prLevel) return false
        if (icon != other.icon) return false
        if (action != other.action) return false
        if (contentText != other.contentText) return false
        if (internalName != other.internalName) return false
        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (seriesSeasons != other.seriesSeasons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (prLevel?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + contentText.hashCode()
        result = 31 * result + internalName.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        // A null list adds 0 while an empty list adds 1, the hash of an empty list, so null and
        // empty seasons neither compare nor hash as equal.
        result = 31 * result + (seriesSeasons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregatedThirdContentVo(id=$id, prLevel=$prLevel, icon=$icon, actionVO=$action, contentText=$contentText, " +
                "internalName=$internalName, timestamp=$timestamp, name=$name, seriesSeasons=$seriesSeasons)"
    }
}
