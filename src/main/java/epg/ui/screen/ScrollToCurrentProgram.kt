/*
 * Scrolls the program list to the first program whose inclusive start-to-end range contains
 * timestamp, at a -200 pixel offset. An empty list or no match leaves the list where it is.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

suspend fun ScrollToCurrentProgram(
    programs: List<EpgProgramVO>,
    listState: LazyListState,
    timestamp: Long
) {
    if (programs.isEmpty()) return
    val currentProgramIndex = programs.indexOfFirst { timestamp in it.startTime..it.endTime }
    if (currentProgramIndex == -1) return
    listState.scrollToItem(currentProgramIndex, -200)
}
