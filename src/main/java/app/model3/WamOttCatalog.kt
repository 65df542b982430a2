/*
 * Immutable value describing one catalog entry with its image and selection flags.
 */
package app.model3

data class WamOttCatalog(
    val id: String,
    val name: String,
    val image: String,
    val isSelectable: Boolean,
    val isSelected: Boolean,
)
