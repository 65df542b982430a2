/*
 * Replaces the view model's program items with title-updated copies while holding updateLock, so
 * any other code that holds the lock never sees a half-rebuilt list.
 */
package app.scene

import kotlinx.coroutines.sync.withLock

/**
 * 在锁内用更新后的节目项替换列表中的节目项
 */
class QueueFlushTask(private val viewModel: ProgramGuideViewModel) {
    suspend fun execute() = viewModel.updateLock.withLock {
        if (viewModel.programItems.isNotEmpty()) {
            // toList passes a snapshot, so updateItemTitles reads a copy that the clear below
            // cannot empty.
            val newList = viewModel.updateItemTitles(viewModel.programItems.toList())
            viewModel.programItems.clear()
            viewModel.programItems.addAll(newList)
        }
    }
}
