package app.content.model

/**
 * An action item with the display and state values a row of playable content needs.
 */
interface Playable : ActionItem {
    val description: String?

    val source: String?

    val progress: Int?

    fun isNew(): Boolean

    fun isAvailable(): Boolean

    fun isWatched(): Boolean
}
