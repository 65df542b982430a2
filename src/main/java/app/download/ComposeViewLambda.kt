/*
 * Runs one of two jobs picked by the type code: 0 starts a download task and clears the manager's
 * pending URL, and any other value wraps a ComposeView in the adapter's ViewHolder.
 */
package app.download

import androidx.compose.ui.platform.ComposeView
import app.navigation3.NavigationRowAdapter

class ComposeViewLambda(
        private val owner:Any,
        private val type:Int
) : Function1<Any,Any>{
    override fun invoke(p1:Any):Any {
            return when(type){
                0->{
                    (p1 as DownloadTask).start()
                    (owner as DownloadManager).pendingUrl = ""
                    Unit
                }
                else->(owner as NavigationRowAdapter).ViewHolder(p1 as ComposeView)
            }

    }
}
