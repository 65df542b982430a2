/*
 * A single Function1 whose behaviour is fixed by kind, so one class serves six different callbacks
 * that capture two values, first and second. invoke casts first, second and arg to the types the
 * chosen branch needs, so a mismatch between kind and the captured values surfaces as a
 * ClassCastException on the call. Kinds 0 to 3 forward to other functions and return their
 * results. Kind 4 updates a download's stored resume position, and every other kind dispatches a
 * UI state to a view model and then to a callback.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.sqlite.SQLiteConnection
import appconfig.AppConfigViewModel
import com.orange.es.wasabi.database.NetflixConfigurationDao_Impl
import com.orange.es.wasabi.rtv.model.VideoTicket
import app.download.model.WamDownload
import download2.RefreshDownloadTicketsAction
import app.norvaren.state.UiStateBase

class MultiplexFunctionA(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return c((first as Function2<AnimationScope<Any, Any>, Long, Unit>), (second as TwoWayConverter<Any, Any>), (arg as AnimationScope<*, *>))
            1 -> return TextLinkScope.c((first as TextLinkScope), (second as Function1<*, *>), (arg as DisposableEffectScope))
            2 -> return androidx.compose.foundation.text.selection.b((first as SelectionManager), (second as ContextMenuState), (arg as ContextMenuScope))
            // Runs the configuration query with the captured DAO and the captured key string on
            // the connection passed as arg, and returns the query result.
            3 -> return NetflixConfigurationDao_Impl.queryNetflixConfiguration((first as NetflixConfigurationDao_Impl), (second as String), (arg as SQLiteConnection))
            4 -> {
                val videoTicket = (arg as VideoTicket)
                // A ticket without a resume position changes nothing, yet the branch still returns
                // Unit.
                if (videoTicket.resumePosition == null) return Unit
                val longValue = videoTicket.resumePosition!!
                val download = (first as WamDownload)
                // The comparison is strict, so an equal position leaves the repository untouched.
                // For example, a ticket at 5000 over a stored 3000 writes 5000, while 3000 over
                // 5000 writes nothing; the Long is narrowed with toInt when stored.
                val storedPosition = download.resumePosition
                // When the ticket is ahead of the download, store the ticket's position
                if (longValue > storedPosition) {
                    (second as RefreshDownloadTicketsAction).repository.setResumePosition(download.id, longValue.toInt())
                }
                return Unit
            }
            else -> {
                val uiStateBase = (arg as UiStateBase)
                val appConfig = (first as AppConfigViewModel)
                // The view model receives the state first, and the captured callback runs only
                // after dispatchIntent returns.
                appConfig.dispatchIntent(uiStateBase)
                (second as Function1<UiStateBase, Unit>).invoke(uiStateBase)
                return Unit
            }
        }
    }
}
