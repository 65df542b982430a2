/*
 * Section that always has a null id and null items, and whose only state is a title that select
 * replaces.
 */
package app.content.model

class EmptyTeamRowVO : Section {
    override val id: String? = null

    override val items: List<ActionItem>? = null

    override var title: String? = null

    override fun select(title: String?) {
        this.title = title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyTeamRowVO) return false

        // Equality compares only title, so two instances with equal titles match, including when
        // both titles are null.
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * The text is fixed apart from title.
     */
    override fun toString(): String {
        return "EmptyTeamRowVO(id=null, items=null, title=$title, subtitle=null, imageUrl=null, isEditable=false)"
    }
}
