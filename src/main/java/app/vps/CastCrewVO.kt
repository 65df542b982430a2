/*
 * Carries one cast or crew entry as an action item with a name, image address, id and navigation
 * action. Two entries are equal only when all four values match, and hashCode folds the same four
 * fields, so equal entries hash alike.
 */
package app.vps

import app.content.model.ActionItem
import navigation2.NavAction

class CastCrewVO(
    override val name: String,
    override val imageUrl: String,
    val id:String,
    override val action: NavAction
) : ActionItem{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastCrewVO) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (action != other.action) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastCrewVO(name=$name, imageUrl=$imageUrl, action=$action, id=$id)"
    }
}
