/*
 * Holds a ranked ActionItem with the same four properties as SelsaLiaHorizontalVO, and gives it
 * value semantics over imageUrl, action, name and rank.
 */
package app.content.model

import navigation2.NavAction

class SelsaLiaVerticalVO(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String?,
    val rank: Int
): ActionItem{
    override fun toString(): String {
        return "SelsaLiaVerticalVO(" +
                "imageUrl=$imageUrl, " +
                "action=$action, " +
                "name=$name, " +
                "rank=$rank)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this is check, an instance never equals a SelsaLiaHorizontalVO, even one with
        // the same four values, though the two hash codes then match.
        if (other !is SelsaLiaVerticalVO) return false

        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        if (name != other.name) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + action.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + rank.hashCode()
        return result
    }
}
