package app.viewmodel

/**
 * Category item for channel filter.
 */
data class EpgCategoryVo(
    val name: String,
    val isSelected: Boolean
)
