/*
 * Models one row block of browsing content, shaped like the grid model but with a row count and an
 * untyped row list in place of a view name and elements. Equality covers every constructor field
 * plus the icon set through setIcon.
 */
package app.browsing

data class WamBrowsingRow(
    override val type: String,
    val title: String,
    val description: String,
    val image: String,
    val offset: Int,
    val numRows: Int,
    val rows: ArrayList<*>?
) : BrowsingContent {
    /**
     * Null until setIcon runs; because equals and hashCode read it, changing it while the object
     * is a key in a hash set or map changes that key's hash.
     */
    var icon: String? = null
        private set

    override fun setIcon(icon: String?) {
        this.icon = icon
    }

    // icon is set after construction, so it is added to equality, hashing and printing by hand
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WamBrowsingRow) return false
        return type == other.type &&
            title == other.title &&
            description == other.description &&
            image == other.image &&
            offset == other.offset &&
            icon == other.icon &&
            numRows == other.numRows &&
            rows == other.rows
    }

    override fun hashCode(): Int {
        // Uses the same 31-based fold in the same field order as equals; a null icon or null rows
        // contributes 0.
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + offset
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + numRows
        result = 31 * result + (rows?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WamBrowsingRow(type=$type, title=$title, description=$description, image=$image, offset=$offset, " +
            "icon=$icon, numRows=$numRows, rows=$rows)"
}
