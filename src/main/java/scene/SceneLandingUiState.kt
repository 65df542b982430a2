/*
 * Immutable snapshot of the scene landing screen, replaced through copy by the reducers in this
 * package.
 */
package scene

import androidx.compose.runtime.Immutable
import app.content.model.Section
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO

/**
 * Defaults describe an idle screen with no scene and no rows; allContentHasBeenLoaded becomes true
 * once a page shorter than the page size arrives.
 */
@Immutable
data class SceneLandingUiState(
    val isLoading: Boolean = false,
    val errorMessage: Nothing? = null,
    val entryPoint: String = "",
    val scene: SceneVO? = null,
    val backgroundImageUrl: String? = null,
    val backgroundTitle: String? = null,
    val channelImageUrl: String? = null,
    val rows: List<Section> = emptyList(),
    val allContentHasBeenLoaded: Boolean = false,
    val filterByDay: String? = null,
    val filterByChannel: String? = null,
    val filterByDayName: String? = null,
    val filterByChannelName: String? = null,
): ComposeStableHolder()
