/*
 * Applies a choice inside one filter row: holding updateLock, it finds the FilterRow in
 * programItems whose id is programId. It sets each item's selected flag by matching the item's
 * action id, then sends FilterUpdated with that row. If no row matches, nothing is sent.
 */
package app.scene

import app.content.model.FilterRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class SelectActionJob(private val owner: ProgramGuideViewModel, private val programId: String, private val selectedAction: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateLock.withLock {
            (owner.programItems.filterIsInstance<FilterRow>())
                .find { it.id == programId }
                ?.let { observedFilter ->
                    // Only the item whose action id matches the selection stays selected
                    observedFilter.items.forEach {
                        it.selected = it.action.action.id == selectedAction
                    }
                    owner.sendEvent(ProgramEvent.FilterUpdated(observedFilter))
                }
        }
    }
}
