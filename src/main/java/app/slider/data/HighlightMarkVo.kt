package app.slider.data

import androidx.compose.ui.graphics.ImageBitmap

/**
 * VO that will represent a Highlight Mark in the seekbar
 * Data class is used to hold the timestamp, priority and icon
 * of a highlight mark.
 *
 * @param timestamp Timestamp within stream
 * @param priority rendering priority of the mark
 * @param progressBarIcon image used for the progress bar
 */
data class HighlightMarkVo(
    val timestamp: Long?,
    val priority: Int,
    val progressBarIcon: ImageBitmap
)
