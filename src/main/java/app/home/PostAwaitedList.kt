/*
 * Waits for the deferred menu list and sets it on navHolder; a null or empty result leaves the
 * current value unchanged.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.model.ToolbarMenuItem
import kotlinx.coroutines.Deferred

suspend fun postAwaitedList(
    awaitedList: Deferred<List<ToolbarMenuItem>?>,
    viewModel: HomeViewModel
) {
    val list = awaitedList.await()
    if (!list.isNullOrEmpty()) {
        val liveData = viewModel.navHolder as MutableLiveData<List<ToolbarMenuItem>>
        liveData.setValue(list)
    }
}
