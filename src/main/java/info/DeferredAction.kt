/*
 * Runs one of two deferred jobs, chosen by an integer kind, after casting the payload to the type
 * that job needs. Kind 0 checks whether the packages queued in a web dialog are now subscribed.
 * Any other kind replays a navigation stored on a main activity and then clears it.
 */
package info

import app.async.AsyncRunner
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import app.subscriptions.ui2.SubscribedServicesCheck
import app.subscriptions.ui2.SubscriptionsViewModel
import androidx.lifecycle.viewModelScope

class DeferredAction(
    private val payload: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // The payload type must match the kind; a mismatched pair fails with a ClassCastException
        // at the cast.
        when (kind) {
            0 -> {
                val sub = payload as WebInfoDialogFragment
                val vm = sub.viewModel as SubscriptionsViewModel

                val packageIds = sub.pendingMessages
                AsyncRunner.launchAsyncWithResult(vm.getSubscribedPackages, vm.viewModelScope) { packagesList ->
                    val counter = packageIds.count { packagesList.contains(it) }
                    // When every queued id is among the subscribed packages, the flag is set
                    // directly. Otherwise the service list is fetched, and SubscribedServicesCheck
                    // receives the ids and the count already matched, e.g. 2 of 3.
                    if (packagesList.isNotEmpty() && packageIds.size == counter) {
                        vm.allServicesSubscribed.value = true
                    } else {
                        AsyncRunner.launchAsyncWithResult(vm.getSubscribedServices, vm.viewModelScope,
                            SubscribedServicesCheck(vm, packageIds, counter))
                    }
                }
            }

            else -> {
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
                    // Clearing after the call keeps a later run from navigating to the same
                    // content again.
                    act.pendingNavigationContent = null
                }
            }
        }
    }
}
