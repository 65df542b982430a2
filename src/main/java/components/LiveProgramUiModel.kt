/*
 * Holds display data for a live program card: nullable image URLs and texts, optional progress,
 * card and image sizes, and flags for logo placement, editing, expiry and series.
 */
package components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LiveProgramUiModel(
    val backgroundImage: String?,
    val logoImage: String?,
    val title: String?,
    val timeRange: String?,
    val progress: Float? = null,
    val height: Dp,
    val width: Dp,
    val imageHeight: Dp,
    val showLogoOnTop: Boolean,
    val isEditing: Boolean = false,
    val isAboutToExpire: Boolean = false,
    val isSeries: Boolean = false,
) {
    companion object {
        /**
         * Empty baseline with zero progress and a 172 by 140 dp card with a 92 dp image.
         */
        val DEFAULT = LiveProgramUiModel(
            backgroundImage = null,
            logoImage = null,
            title = null,
            timeRange = null,
            progress = 0f,
            height = 140.dp,
            width = 172.dp,
            imageHeight = 92.dp,
            showLogoOnTop = true,
            isEditing = false,
            isSeries = false
        )
    }
}
