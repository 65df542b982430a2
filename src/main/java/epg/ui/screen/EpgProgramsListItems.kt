package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

/**
 * Fills a lazy list with one entry per program, passing each the same timestamp so all rows judge
 * the current time alike.
 */
class EpgProgramsListItems(
    private val programs: List<EpgProgramVO>,
    private val timestamp: Long,
    private val onProgramClick: (EpgProgramVO) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = programs.size,
            key = null,
            contentType = ItemIndexLambda(programs),
        ) { index ->
            LazyItemsLambda(programs, index, timestamp, onProgramClick)
        }
    }
}
