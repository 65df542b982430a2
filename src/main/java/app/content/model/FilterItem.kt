/*
 * Models the selectable entries of a filter: days, channels and genres, each with a name, optional
 * image, navigation action and selection flag. Being sealed, a when over FilterItem can cover Day,
 * Channel2 and Genre2 exhaustively.
 */
package app.content.model

import navigation2.NavAction
import java.io.Serializable

sealed class FilterItem : ActionItem, Serializable {

    /**
     * Each subtype holds this as a var constructor property, so flipping it in place also changes
     * that item's equals and hashCode.
     */
    abstract var selected: Boolean

    data class Day(
            override val name: String?,
            override val imageUrl: String? = null,
            val day: String?,
            override val action: NavAction,
            override var selected: Boolean = false
    ) : FilterItem()

    /**
     * Unlike Day and Genre2, selected has no default and must always be given.
     */
    data class Channel2(
            override val name: String?,
            override val imageUrl: String?,
            val channelId: String?,
            override val action: NavAction,
            override var selected: Boolean
    ) : FilterItem() {
        /**
         * Returns a copy and leaves the receiver's flag as it was.
         */
        fun withSelected(selected: Boolean) = copy(selected = selected)
    }

    data class Genre2(
            override val name: String?,
            override val imageUrl: String? = null,
            val genres: String,
            override val action: NavAction,
            override var selected: Boolean = false
    ) : FilterItem()
}
