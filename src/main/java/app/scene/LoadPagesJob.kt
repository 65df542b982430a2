/*
 * Applies one loaded page of rows to a ProgramGuideViewModel, as a suspend function object run
 * with a coroutine scope. While holding the view model's updateLock, it optionally clears
 * programItems and then appends the page's converted sections, dropping those that convert to
 * null. If nothing was collected it searches again; otherwise it marks selections and publishes
 * the rows with loading cleared.
 */
package app.scene

import app.analytics.wam2.WamHomeScene
import app.mapping3.toPageSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LoadPagesJob(
    private val viewModel: ProgramGuideViewModel,
    private val resetList: Boolean,
    private val pageData: WamHomeScene,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateLock.withLock {
            if (resetList) {
                viewModel.programItems.clear()
            }
            viewModel.programItems.addAll(pageData.rows.value.mapNotNull {  it.toPageSection(null) })
            when {
                // search only launches its own lock-taking work, so calling it while holding
                // updateLock waits rather than re-entering the non-reentrant mutex.
                viewModel.programItems.isEmpty() -> {
                    viewModel.search(query, viewModel.defaultDay?.first, viewModel.defaultChannel?.first, false)
                }
                else -> {
                    val updatedRows = viewModel.markSelectedActions(viewModel.defaultDay?.first, viewModel.defaultDay?.second, viewModel.defaultDay?.third, viewModel.defaultChannel?.first, viewModel.programItems.toList())
                    viewModel.programItems.clear()
                    viewModel.programItems.addAll(updatedRows)
                    viewModel.reduceState { copy(isLoading = false, rows = viewModel.updateItemTitles(viewModel.programItems.toList())) }
                }
            }
        }

    }
}
