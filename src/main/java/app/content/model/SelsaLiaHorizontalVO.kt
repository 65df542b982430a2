/*
 * Holds a ranked ActionItem and gives it value semantics over imageUrl, action, name and rank;
 * toString, equals and hashCode each read them in the same order.
 */
package app.content.model

import navigation2.NavAction

class SelsaLiaHorizontalVO(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String?,
    val rank: Int
): ActionItem {
    override fun toString(): String {
        return "SelsaLiaHorizontalVO(" +
                "imageUrl=$imageUrl, " +
                "action=$action, " +
                "name=$name, " +
                "rank=$rank)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelsaLiaHorizontalVO) return false

        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        if (name != other.name) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 0 for a null imageUrl and folds in action, name and rank as 31 *
        // result + hash; a rank of 3 adds 3 in the last step.
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + action.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + rank.hashCode()
        return result
    }
}
