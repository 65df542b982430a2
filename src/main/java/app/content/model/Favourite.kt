package app.content.model

/**
 * An item that may be a favourite and carries the id it is tracked and removed by.
 */
interface Favourite {
    fun getFavorite(): Boolean?

    fun getTrackingId(): String?
}
