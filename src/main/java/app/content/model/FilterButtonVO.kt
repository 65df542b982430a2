/*
 * Filter button label with a mutable isSelected flag, which also takes part in equals.
 */
package app.content.model

data class FilterButtonVO(
        val label: String,
        var isSelected: Boolean
)
