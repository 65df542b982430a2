/*
 * Folds one page response from SceneViewModel.loadScene into the view model's shared state. A
 * success for the still-current scene updates the paging counters and title right away. Then,
 * under loadMutex, it appends the page's sections to entries, reruns applyFilter over the whole
 * list and posts a copy. An empty result asks loadScene for the next page, and a failure only sets
 * an ErrorVO on contentSource.
 */
package app.selection

import androidx.lifecycle.viewModelScope
import app.analytics.wam2.WamHomeScene
import app.mapping3.toPageSection
import app.navigation.Event
import app.result2.Result2
import app.vo.ErrorVO
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class SceneLoadCallback(
    private val viewModel: SceneViewModel,
    private val refresh: Boolean,
    private val sceneId: String,
) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        when (val sceneResult = result) {
            is Result2.Success<*> -> {
                val scene = sceneResult.value as WamHomeScene

                // Ignore responses for a scene that is no longer the current one
                if (viewModel.currentSceneId != scene.entryPoint) return

                val rows = scene.rows

                viewModel.totalCount = rows.maxRows
                // Adds 4 because loadScene requests 4 rows per page, and loadScene compares this
                // counter with totalCount to decide whether the scene is exhausted.
                viewModel.loadedCount += 4

                val tempTitle = rows.title
                if (tempTitle != null) {
                    viewModel.pageTitle = tempTitle
                    viewModel.titleLiveData.postValue(tempTitle)
                }

                viewModel.viewModelScope.launch {
                    viewModel.loadMutex.withLock {
                        if (refresh) {
                            viewModel.entries.clear()
                        }

                        val currentList = viewModel.entries
                        val servicesList =
                            scene.rows.value.mapNotNull { it.toPageSection(null) }

                        currentList.addAll(servicesList)

                        // The list is empty only if every page so far produced no sections. With
                        // refresh false, the next call starts from the advanced loadedCount, for
                        // example 4 instead of 0, and stops once totalCount <= loadedCount.
                        if (currentList.isEmpty()) {
                            viewModel.loadScene(sceneId, viewModel.filterSelection?.first, viewModel.secondaryFilter?.first, false)
                        } else {
                            // Filtering covers everything accumulated, not just this page, and its
                            // result replaces entries so later pages build on the filtered
                            // sections.
                            val pageSections = currentList.toList()
                            val filteredSections =
                                SceneViewModel.applyFilter(
                                    viewModel,
                                    pageSections,
                                    viewModel.filterSelection?.first,
                                    viewModel.filterSelection?.second,
                                    viewModel.filterSelection?.third,
                                    viewModel.secondaryFilter?.first,
                                    refresh
                                )
                            currentList.clear()
                            currentList.addAll(filteredSections)
                            viewModel.resultsLiveData.postValue(Event(currentList.toList()))
                        }
                    }
                }
            }

            is Result2.Failure<*> -> {
                viewModel.contentSource.value = ErrorVO()
            }
        }
    }
}
