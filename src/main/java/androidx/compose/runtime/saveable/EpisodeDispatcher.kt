/*
 * Picks by kind: 0 passes the list and the callback to MapSaverKt.a and returns its result, and
 * any other kind sends a ShareEpisode action for the episode to the callback.
 */
package androidx.compose.runtime.saveable

import app.vps.DetailAction
import app.vps.TvShowEpisodeVO

class EpisodeDispatcher(@JvmField val callback: Function1<*, *>, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> MapSaverKt.a(p1 as List<*>, callback)
            else -> {
                val episode = p1 as TvShowEpisodeVO
                (callback as Function1<Any?, Any?>).invoke(DetailAction.ShareEpisode(episode))
                Unit
            }
        }
    }
}
