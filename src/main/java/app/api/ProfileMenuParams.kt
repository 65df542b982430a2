/*
 * Bundles what a profile menu needs: the current profile (possibly null), its items, and the
 * callbacks for choosing an item and for dismissing. Equality and hashing cover all four fields,
 * the two callbacks included.
 */
package app.api

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

class ProfileMenuParams(
    val currentProfile: ProfileVO?,
    val menuItems: List<ItemMenuVO>,
    val onOptionClick: (ItemMenuVO) -> Unit,
    val onDismiss: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMenuParams) return false

        if (currentProfile != other.currentProfile) return false
        if (menuItems != other.menuItems) return false
        if (onOptionClick != other.onOptionClick) return false
        return onDismiss == other.onDismiss
    }

    override fun hashCode(): Int {
        // A null profile starts the hash at 0.
        var result = currentProfile?.hashCode() ?: 0
        result = 31 * result + menuItems.hashCode()
        result = 31 * result + onOptionClick.hashCode()
        result = 31 * result + onDismiss.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileMenuParams(currentProfile=$currentProfile, menuItems=$menuItems, onOptionClick=$onOptionClick, onDismiss=$onDismiss)"
    }


}
