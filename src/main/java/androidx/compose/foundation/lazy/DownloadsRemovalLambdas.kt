/*
 * Runs one of four bodies, chosen by a, on the captured b and the call argument. One cleans up a
 * list of downloads, one loads a player from a Bundle, and the others delegate to a static helper
 * or an adapter constructor. The branches that act for their side effects return Unit.
 */
package androidx.compose.foundation.lazy

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.ui.platform.ComposeView
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.database.DownloadState
import app.download.model.WamDownload
import app.download.DownloadManager
import download.OfflineDownloader
import app.player.BasePlayerFragment
import app.navigation3.NavigationRowAdapter

/** Lambdas capturing [b], selected by [a]. */
class DownloadsRemovalLambdas(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyListState.b(b as LazyLayoutCacheWindow, p1 as List<LazyListItemInfo>)
        1 -> {
            // The unchecked cast checks only the outer type at runtime; each element is checked
            // when forEach reads it.
            val result = p1 as Result<List<WamDownload>>
            // An Error result is ignored with no logging; only Success data is processed.
            when (result) {
                is Result.Error -> Unit
                is Result.Success -> {
                    // Every download in the list has its files deleted; a COMPLETE one first goes
                    // through OfflineDownloader.remove, so the two steps run in that order.
                    result.data.forEach { wamDownload ->
                        // Completed downloads also have their offline copy removed
                        if (wamDownload.state == DownloadState.COMPLETE) {
                            (b as DownloadManager).run {
                                // Here context is read from the DownloadManager, which run makes
                                // the receiver.
                                OfflineDownloader(wamDownload.id, context, this).remove()
                            }
                        }
                        (b as DownloadManager).deleteDownloadFiles(wamDownload.id)
                    }
                }
            }
            Unit
        }
        2 -> {
            val bundle = p1 as Bundle
            // If the bundle has no parcelable under PLAYER_VO, the !! throws NullPointerException
            // before the fragment is touched.
            val playerVO: InfoToPlayerVO = bundle.getParcelable("PLAYER_VO")!!
            (b as BasePlayerFragment).run {
                // The field is assigned before load, so infoPlayer already holds the object being
                // loaded when load reads it.
                infoPlayer = playerVO
                player.load(infoPlayer)
            }
            Unit
        }
        else -> (b as NavigationRowAdapter).ComposeHeaderViewHolder(p1 as ComposeView)
    }
}
