/*
 * Runs the handler chosen by a selector on each incoming value, using a target and an extra
 * argument captured at construction. Selectors 0 and 1 forward all three values to helpers and
 * return the result. Selector 2 looks up a terminal by serial number. Every higher selector parses
 * a JSON string, queues package values on a bridge handler, and then either launches subscription
 * work or dismisses the dialog.
 */
package androidx.compose.foundation.gestures

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.window.area.WebViewClearRunnable
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.PackageSelectionCallback
import com.orange.es.wasabi.model.WAMTerminal
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.util.WasABIResponse
import app.home.HomeViewModel
import app.navigation.Event
import info.WebInfoDialogFragment
import java.util.Locale
import app.async.CoroutineLauncher
import org.json.JSONArray
import org.json.JSONObject
import app.subscriptions.ui2.SubscriptionsViewModel
import web.WebBridge

class WasabiResponseHandler(val selector: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return BringIntoViewRequestPriorityQueue.a(
                this.target as BringIntoViewRequestPriorityQueue,
                this.argument as ContentInViewNode.Request,
                p1 as Throwable?
            )
            1 -> return Recomposer.g(
                this.target as Recomposer,
                this.argument as Throwable?,
                p1 as Throwable?
            )
            // Searches the terminals in order for the first one whose serialNumber equals argument
            // uppercased in the default locale; for example, "ab12" matches serial "AB12" but not
            // "ab12". found stays null when the list is empty or nothing matches.
            2 -> {
                val iterator: Iterator<Any?> =
                    (((p1 as WasABIResponse<*>).model as WAMTerminalList).terminals as Iterable<*>)
                        .iterator()
                var found: Any?
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                    if ((found as WAMTerminal).serialNumber == (argument as String).uppercase(Locale.getDefault())) {
                        break
                    }
                }
                val wAMTerminal: WAMTerminal? = found as WAMTerminal?
                val castTerminalFound = (this.target as HomeViewModel).castTerminalFound.value
                // The cast id is written only on a match, so a miss keeps any id stored earlier,
                // while the event always reports whether a match was found.
                if (wAMTerminal != null) {
                    WasABI.wamConfig.deviceTerminalCastId = wAMTerminal.id
                }
                castTerminalFound.value = Event(wAMTerminal != null)
                return Unit
            }
            else -> {
                // Text that is not a JSON object throws JSONException here, before anything is
                // queued.
                val jSONObject = JSONObject(p1 as String)
                val keys = jSONObject.keys()
                // Walks every top-level key and skips non-array values and empty arrays. The
                // closing steps run only once the keys are exhausted.
                do {
                    if (!keys.hasNext()) {
                        // The runnable is posted to the dialog view, so it runs later on that
                        // view's queue, and nothing is posted when dialogView is null.
                        val fragment = this.argument as WebInfoDialogFragment
                        val dialogView: View? = fragment.dialogView
                        if (dialogView != null)
                            dialogView.post(
                                WebViewClearRunnable(
                                    fragment,
                                    1
                                )
                            )
                        // If new subscriptions are pending, work carrying that list is launched in
                        // the view model's scope and pendingIndex is reset to 0 while the dialog
                        // stays open. Otherwise the dialog is dismissed if it exists.
                        if (fragment.newSubscriptions.size > 0) {
                            val subscriptionsViewModel3: SubscriptionsViewModel =
                                fragment.viewModel as SubscriptionsViewModel
                            CoroutineLauncher.launch(
                                subscriptionsViewModel3.scope,
                                null,
                                PackageSelectionCallback(
                                    1,
                                    fragment.newSubscriptions,
                                    subscriptionsViewModel3
                                ),
                                3
                            )
                            fragment.pendingIndex = 0
                        } else {
                            val dialog: Dialog? = fragment.dialog
                            if (dialog != null)
                                dialog.dismiss()
                        }
                        return Unit
                    } else {
                        val next: String = keys.next()
                        val o: Any? = jSONObject.get(next)
                        val jSONArray: JSONArray? =
                            if (o is JSONArray) o else null
                        if (jSONArray != null) {
                            if (jSONArray.length() > 0) {
                                for (index in 0 until jSONArray.length()) {
                                    // Each array element must be a JSONObject, and only the value
                                    // of its first key is read as a String. An element with no
                                    // keys makes next() throw.
                                    val jSONObjectPackage: JSONObject =
                                        jSONArray.get(index) as JSONObject

                                    val obj3: Any? = jSONObjectPackage.get(
                                        jSONObjectPackage.keys().next()
                                    )
                                    (this.target as WebBridge.JsBridge).handler.pendingMessages
                                        .add(obj3 as String)
                                }
                                continue
                            } else {
                                continue
                            }
                        } else {
                            continue
                        }
                    }
                } while (true)
            }
        }
    }
}
