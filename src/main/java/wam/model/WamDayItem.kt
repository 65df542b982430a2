/*
 * One selectable day entry with a time span, labels, and today/selected flags.
 */
package wam.model

data class WamDayItem(
    val id: Int,
    val startTime: Long,
    val endTime: Long,
    val label: String,
    val isToday: Boolean,
    val isSelected: Boolean,
    val labelExtended: String
)
