package info

import app.async.AsyncRunner
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.database.PackageSelectionCallback
import app.subscriptions.ui2.SubscriptionsViewModel

class DeferredAction(
    private val payload: Any,
    private val kind: Int,
) : Runnable {

    /**
     * The kind selects how payload is cast: 0 expects a WebInfoDialogFragment, and any other value
     * expects a MainActivity. A mismatched pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val sub = payload as WebInfoDialogFragment
                val vm = sub.viewModel as SubscriptionsViewModel

                val callback = PackageSelectionCallback(
                    1,
                    sub.newSubscriptions,
                    vm,
                )
                AsyncRunner.launchAsyncWithResult(
                    vm.coroutineScope,
                    null,
                    callback,
                    3
                )
            }

            else -> {
                // The pending content is read once and cleared only after navigation is started,
                // so running this again does nothing.
                val act = payload as MainActivity
                val pending = act.pendingNavigationContent
                if (pending != null) {
                    MainActivity.navigateToSectionDefault(
                        act,
                        pending.deepLinkType,
                        false,
                        pending,
                        pending.entryPoint,
                        2,
                    )
                    // Clearing here stops the same pending navigation from firing twice.
                    act.pendingNavigationContent = null
                }
            }
        }
    }
}
