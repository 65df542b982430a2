package app.content.model

/**
 * A dated item (a recording) that can be a favourite.
 */
interface ExtendedItem : MediaItem, Favourite {
    val startDate: Long?

    override val source: String?

    override fun isAvailable(): Boolean
}
