/*
 * Describes a recording card as an ExtendedItem. Progress, new and watched are fixed.
 * Availability, favourite and tracking id are read from editingMode, isSeries and idToRemove.
 */
package app.content.model

import navigation2.NavAction

data class RecordingHorizontalVO(
        override val imageUrl: String?,
        override val action: NavAction,
        override val name: String?,
        val iconUrl: String?,
        override val description: String?,
        override val startDate: Long?,
        val endDate: Long?,
        val editingMode: Boolean,
        val isSeries: Boolean?,
        val idToRemove: String?,
        override val source: String?
) : ExtendedItem {
    /** A recording card shows no progress and no new or watched mark. */
    override val progress: Int? get() = null
    override fun isNew() = false
    override fun isWatched() = false

    /**
     * Availability follows editingMode, so one recording reports differently in and out of editing
     * mode.
     */
    override fun isAvailable() = editingMode

    /**
     * Returns null when isSeries is null. There is no default.
     */
    override fun getFavorite() = isSeries

    override fun getTrackingId() : String? {
        return idToRemove
    }
}
