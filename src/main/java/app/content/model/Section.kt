package app.content.model

/**
 * A titled, identified group of action items whose title can be changed.
 */
interface Section {
    val id: String?

    val items: List<ActionItem>?

    var title: String?

    fun select(title: String?)
}
