/*
 * Describes one team row as a Section: its id, its child ActionItems and team details, plus a
 * title that select replaces. equals and hashCode both include the mutable title, so calling
 * select changes how the same instance compares and hashes. subtitle and isEditable are fixed at
 * null and false.
 */
package app.content.model

class MyTeamRowVO (
    override val id: String,
    override val items: ArrayList<ActionItem>,
    val name: String,
    val imageUrl: String?,
    val founded: String,
    val stadium: String,
    val manager: String,
    val dimensions: String,
    val capacity: String?,
    override var title: String?,
): Section {

    /**
     * Replaces the title outright, with null as well; no other property changes.
     */
    override fun select(title: String?) {
        this.title = title
    }

    /**
     * Both values are the same for every instance, so they add a fixed amount to hashCode and
     * never tell two rows apart.
     */
    val subtitle: String? = null
    val isEditable: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything that is not a MyTeamRowVO, null included, falls through to the final return
        // false; items is compared element by element in order.
        if (other is MyTeamRowVO) {
            if (id != other.id) return false
            if (items != other.items) return false
            if (name != other.name) return false
            if (imageUrl != other.imageUrl) return false
            if (founded != other.founded) return false
            if (stadium != other.stadium) return false
            if (manager != other.manager) return false
            if (dimensions != other.dimensions) return false
            if (capacity != other.capacity) return false
            if (title != other.title) return false
            if (subtitle != null) return false
            if (isEditable != other.isEditable) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same properties as equals, folded as 31 * result + hash; imageUrl, capacity,
        // title and subtitle each contribute 0 when null.
        var result = id.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + founded.hashCode()
        result = 31 * result + stadium.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyTeamRowVO(" +
                "id=$id, " +
                "items=$items, " +
                "name=$name, " +
                "imageUrl=$imageUrl, " +
                "founded=$founded, " +
                "stadium=$stadium, " +
                "manager=$manager, " +
                "dimensions=$dimensions, " +
                "capacity=$capacity, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "isEditable=$isEditable)"
    }
}
