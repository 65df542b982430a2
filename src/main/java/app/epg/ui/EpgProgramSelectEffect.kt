/*
 * Dispatches a LoadProgram event to the view model on first composition and again whenever a
 * different program is passed.
 */
package app.epg.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.epg.EpgProgramViewModel
import epg.ui.EpgEvent
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

@Composable
fun EpgProgramSelectEffect(
    viewModel: EpgProgramViewModel,
    program: EpgProgramVO
) {
    LaunchedEffect(program) {
        viewModel.dispatchEvent(EpgEvent.LoadProgram(program))
    }
}
