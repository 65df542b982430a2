package activecontent

/**
 * The household's active rentals and purchases: the total the service reports and the items of
 * the requested page.
 */
data class ActiveContentResult(
    val fullLength: Long?,
    val items: List<ActiveContentItem>
)
