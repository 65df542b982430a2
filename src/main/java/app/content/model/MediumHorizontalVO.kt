/*
 * Holds an ActionItem with an image, name and description, and gives it value semantics over those
 * four properties; toString, equals and hashCode each read all four.
 */
package app.content.model

import navigation2.NavAction

class MediumHorizontalVO(
    override val imageUrl: String?,
    override val name: String?,
    val description: String?,
    override val action: NavAction,
) : ActionItem {

    override fun toString(): String {
        return "MediumHorizontalVO(" +
                "imageUrl=$imageUrl, " +
                "action=$action, " +
                "name=$name, " +
                "description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also rejects null; a null name or description equals only another null.
        if (other !is MediumHorizontalVO) return false

        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        if (name != other.name) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null imageUrl starts the hash at 0, then each property is folded in as 31 * result +
        // hash.
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + action.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}
