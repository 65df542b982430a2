package app.navigation

import android.content.Context
import app.channels.openUrl
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.playback3.BrariLorFragment
import app.snap.CustomDialog
import app.vps.AggregatedAlertVo
import navigation2.TimestampDestination

// kind 0 opens a URL and closes the dialog; any other kind forwards an alert action to the view model
class DialogCallback(
    val firstArg: Any,
    val secondArg: Any,
    val kind: Int,
    val thirdArg: Any,
): () -> Unit {

    override fun invoke() = lambda(this)
}

/**
 * Kind 0 expects String, Context and CustomDialog; other kinds expect BrariLorFragment,
 * AggregatedAlertVo and TimestampDestination. A wrong type throws ClassCastException on invoke.
 */
private fun lambda(p: DialogCallback) {
    when (p.kind) {
        0 -> {
            val url = p.firstArg as String
            openUrl(p.secondArg as Context, url)
            (p.thirdArg as CustomDialog).dismiss()
        }

        else -> {
            val viewModel = (p.firstArg as BrariLorFragment).viewModel as ContentDetailViewModel
            val alertId = (p.secondArg as AggregatedAlertVo).id
            val closeAfter = (p.thirdArg as TimestampDestination).closeAfter
            viewModel.onAlertAction(alertId, closeAfter)
        }
    }
}
