package app.viewmodel

/**
 * Day item of the EPG.
 */
data class DayItemVo(
    val id: Int,
    val startTime: Long,
    val endTime: Long,
    val label: String,
    val labelExtended: String,
    val isToday: Boolean,
    val isSelected: Boolean
)
