/*
 * A selectable team entry. copyWithSelection returns a copy in which only isSelected changes.
 */
package ui

data class TeamItemVO(
    val id: String?,
    val title: String,
    val imageUrl: String?,
    val isSelected: Boolean?
) {
    fun copyWithSelection(isSelected: Boolean?) = this.copy(isSelected = isSelected)
}
