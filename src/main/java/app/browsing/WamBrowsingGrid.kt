/*
 * Models one grid block of browsing content: header text, image, offset, a view name, an element
 * count and an untyped element list, plus an icon that can only be changed after construction
 * through setIcon. Two grids are equal only when every constructor field and the icon all match.
 */
package app.browsing

data class WamBrowsingGrid(
    override val type: String,
    val title: String,
    val description: String,
    val image: String,
    val offset: Int,
    val view: String,
    val numElements: Int,
    val elements: ArrayList<*>?
) : BrowsingContent {
    /**
     * Starts null and stays null until setIcon is called; outside code cannot assign it directly.
     */
    var icon: String? = null
        private set

    override fun setIcon(icon: String?) {
        this.icon = icon
    }

    // icon is set after construction, so it is added to equality, hashing and printing by hand
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamBrowsingGrid) return false
        return type == other.type &&
            title == other.title &&
            description == other.description &&
            image == other.image &&
            offset == other.offset &&
            icon == other.icon &&
            view == other.view &&
            numElements == other.numElements &&
            elements == other.elements
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals compares them, multiplying by 31 at each
        // step, with Int overflow simply wrapping; a null icon or null elements adds 0, so two
        // grids that both lack them still hash alike.
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + offset
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + view.hashCode()
        result = 31 * result + numElements
        result = 31 * result + (elements?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WamBrowsingGrid(type=$type, title=$title, description=$description, image=$image, offset=$offset, " +
            "icon=$icon, view=$view, numElements=$numElements, elements=$elements)"
}
