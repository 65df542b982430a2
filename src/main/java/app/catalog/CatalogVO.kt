/*
 * Immutable data holder for one catalog entry's display and selection state.
 */
package app.catalog

data class CatalogVO(
    val id: String,
    val name: String,
    val image: String,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val statusText: String
)
