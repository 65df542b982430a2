/*
 * Fills a lazy list with one EpgProgramItem per program, all drawn against the same timestamp.
 * Each row's taps are wrapped into EpgEvent.OnProgramClick before they reach onProgramClick.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.viewmodel.EpgEvent
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

class EpgProgramsListItems(
    private val programs: List<EpgProgramVO>,
    private val timestamp: Long,
    private val onProgramClick: (EpgEvent) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = programs.size,
            key = null,
            contentType = IndexItemGetter(programs),
        ) { index ->
            // The row reports its program through one remembered click adapter.
            val onClick = remember(onProgramClick) { ProgramClickAdapter(onProgramClick) }
            // Keyed on onProgramClick, so the adapter is rebuilt only when a different callback is
            // passed.
            EpgProgramItem(program = programs[index], timestamp = timestamp, onItemClick = onClick)
        }
    }
}
