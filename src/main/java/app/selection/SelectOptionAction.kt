/*
 * Marks one option as selected inside a named filter group, then republishes that group as a
 * one-shot Event. The work runs while holding the view model's loadMutex, so it never interleaves
 * with other holders of that lock.
 */
package app.selection

import androidx.lifecycle.MutableLiveData
import app.content.model.FilterRow
import app.navigation.Event
import kotlinx.coroutines.sync.withLock

internal class SelectOptionAction(
    private val viewModel: SceneViewModel,
    private val groupKey: String,
    private val optionValue: String
) {
    suspend operator fun invoke() {
        viewModel.loadMutex.withLock {
            val groups = viewModel.entries.filterIsInstance<FilterRow>()
            val header = groups.find { it.id == groupKey }
            // An unknown groupKey changes nothing and posts no event.
            if (header != null) {
                // Each option is rewritten, so only options whose parameter value equals
                // optionValue stay selected. If none match, all are cleared.
                header.items.forEach { option ->
                    option.isSelected = option.action.parameter.value == optionValue
                }
                (viewModel.headerLazy.value as MutableLiveData<Event<FilterRow>>).postValue(Event(header))
            }
        }
    }
}
