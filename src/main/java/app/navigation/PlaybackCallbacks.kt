package app.navigation

import app.navigation2.ContentItem
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO

/**
 * The player host as its screens hand back to it: the content to play next (null replays the
 * current one), a recommendation picked, and links to open.
 */
interface PlaybackCallbacks {
    fun updatePlayerInfo(playerInfo: InfoToPlayerVO?)
    fun onRecommendationClick(item: ContentItem)
    fun openUrl(url: String?)
    fun openNrsUrl(nrs: NrsVo)
    /** The NRS dialog was cancelled (back or outside touch); nothing to do unless the host overrides it. */
    fun onNrsCancelled() {}
}
