package app.content.model

/**
 * A dated item (a recording) that can be a favourite.
 */
interface ExtendedItem : ActionItem, Favourite {
    val startDate: Long?

    val source: String?

    fun isAvailable(): Boolean
}
