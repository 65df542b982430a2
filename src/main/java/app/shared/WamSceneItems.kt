package app.shared

/**
 * The items of a filter scene page and the total count the scene reports for all its pages.
 */
data class WamSceneItems(
    val maxItems: Int,
    val items: List<BaseSpec>
)
