/*
 * Reacts, through a one-argument function chosen by the integer a, to values that observers pass
 * in as p1, with b as the captured target. Branch 1 stores a new global config on a SceneFragment
 * and may restart row loading. Branch 2 forwards an episode download event to a content detail
 * view model. The else branch updates consent state and a global suspension flag.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.animation.core.s0_2
import com.orange.es.wasabi.WasABI
import app.api.GlobalConfig
import app.consent.ConsentViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.playback3.BrariLorFragment
import app.scene.SceneFragment
import scene.SceneIntent
import sections.getHomeSectionName
import recommendations.state.UiEvent
import vps.Event
import app.vps.TvShowEpisodeVO

class SceneGlobalConfigLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = this.b
        return when (a) {
            0 -> LazyGridIntervalContent.i(p1 as Int, b)
            1 -> {
                val globalConfig = p1 as GlobalConfig?
                val fragment = b as SceneFragment
                // The new config is stored even when null, but the section name below is read from
                // hostViewModel, not from p1.
                fragment.programGuideViewModel.globalConfig = globalConfig
                val configValue = fragment.hostViewModel.globalConfigValue()
                var sectionName: String?
                if (configValue != null) {
                    sectionName = getHomeSectionName(configValue)
                } else {
                    sectionName = null
                }
                // A missing config or section name becomes an empty string, so the comparison
                // below never sees null.
                if (sectionName == null) {
                    sectionName = ""
                }
                // Reload the rows from the first page when the entry section changed.
                if (fragment.fromEntryPoint && fragment.programGuideViewModel.searchQuery != sectionName) {
                    fragment.programGuideViewModel.searchQuery = sectionName
                    val viewModel = fragment.programGuideViewModel
                    // The page and cached data are reset before dispatch so that GetSceneRows
                    // starts from page 0 with no leftover rows.
                    viewModel.currentPage = 0
                    viewModel.currentPageData = null
                    fragment.programGuideViewModel
                        .dispatchIntent(SceneIntent.GetSceneRows(fragment.programGuideViewModel.searchQuery,
                            fragment.programGuideViewModel.contextTriple?.first,
                            fragment.programGuideViewModel.contextPair?.first, true))
                }
                Unit
            }
            2 -> {
                val episode = p1 as TvShowEpisodeVO
                ((b as BrariLorFragment).contentDetailViewModel as ContentDetailViewModel)
                    .emitEvent(Event.DownloadEpisode(episode))
                Unit
            }
            else -> {
                val booleanValue = p1 as Boolean
                val reducer = s0_2(6)
                val viewModel = b as ConsentViewModel
                // The reducer is applied first, then the flag is written and the event is sent, so
                // listeners see the updated state.
                viewModel.reduceState(reducer)
                // The stored flag is the inverse of p1: passing true marks the profile as not
                // suspended.
                WasABI.wamConfig.compassProfileSuspended = !booleanValue
                viewModel.sendEvent(UiEvent.CompassSuspendedEvent)
                Unit
            }
        }
    }
}
