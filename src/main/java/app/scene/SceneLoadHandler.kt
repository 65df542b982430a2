/*
 * Handles a home scene load result for ProgramGuideViewModel. A success is applied only when it
 * matches the current search query: it updates the paging counters and title, then launches
 * LoadPagesJob. A failure stops loading and publishes an error.
 */
package app.scene

import androidx.lifecycle.viewModelScope
import app.analytics.wam2.WamHomeScene
import app.result2.Result2
import app.vo.ErrorVO
import kotlinx.coroutines.launch

class SceneLoadHandler(
    val viewModel: ProgramGuideViewModel,
    val isRefresh: Boolean,
    val requestedId: String
) : (Result2<WamHomeScene>) -> Unit {
    override fun invoke(result: Result2<WamHomeScene>) {
        if (result is Result2.Success) {
            val home = result.value
            // A success for a different entry point is dropped with no change to the state.
            if (viewModel.searchQuery == home.entryPoint) {
                val innerHomeScene = home
                viewModel.lastPage = home.rows.maxRows
                viewModel.currentPage += 4
                innerHomeScene.rows.title?.let {
                    viewModel.selectedTitle = it
                    viewModel.reduceState { copy(sceneTitle = it) }
                }
                // The job runs in viewModelScope, so it is cancelled along with the view model.
                viewModel.viewModelScope.launch(
                    block = LoadPagesJob(
                        viewModel,
                        isRefresh,
                        innerHomeScene,
                        requestedId
                    )
                )
            }
        } else if (result is Result2.Failure) {
            viewModel.reduceState { copy(isLoading = false) }
            viewModel.contentSource.value = ErrorVO()
        }
    }
}
