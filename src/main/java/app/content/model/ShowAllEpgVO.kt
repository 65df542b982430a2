package app.content.model

import navigation2.NavAction

/**
 * Data class equality uses only action and name; imageUrl is fixed to null.
 */
data class ShowAllEpgVO(override val action: NavAction, override val name: String?) : ActionItem{
    override val imageUrl: String? = null

    // The image URL is always null but still shown first
    override fun toString(): String {
        return "ShowAllEpgVO(imageUrl=null, action=$action, name=$name)"
    }
}
