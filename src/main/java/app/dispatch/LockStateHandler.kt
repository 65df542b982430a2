/*
 * Kind 0 takes a section list out of an event and passes it to EpgListHandler kind 0 with the
 * stored fragment and view model. Other kinds turn a lock-state result into a Boolean, cache it on
 * the profile view model and hand it to a callback.
 */
package app.dispatch

import app.navigation.Event
import app.profile2.LockState
import app.result2.Result2
import profiles.selection.ProfileSelectionViewModel
import app.content.model.Section
import app.selection.SceneViewModel
import com.orange.es.wasabi.util.notNull

class LockStateHandler(
    val kind: Int,
    val state: Any?,
    val callback: Any?
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val itemClicked = (param as Event<*>).getContentIfNotHandled() as List<Section>?
                itemClicked?.let { item ->
                    val viewModel = callback as SceneViewModel
                    val fragment = state as SceneFragment
                    item.notNull(EpgListHandler(0, fragment, viewModel))
                }
            }
            else -> {
                val result = param as Result2<*>
                val profileVm = state as ProfileSelectionViewModel
                val selectionComplete = callback as (Any?) -> Unit

                if (result is Result2.Success<*>) {
                    // Only a LOCKED success value gives true; other values and failures give
                    // false. The cache is written before the callback runs.
                    val lockState = result.value == LockState.LOCKED
                    profileVm.cachedLockExitResult = lockState
                    selectionComplete(lockState)
                } else if (result is Result2.Failure<*>) {
                    profileVm.cachedLockExitResult = false
                    selectionComplete(false)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
