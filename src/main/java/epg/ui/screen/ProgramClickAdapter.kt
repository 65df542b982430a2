/*
 * Turns a tapped program into an EpgEvent.OnProgramClick and passes it to the wrapped event
 * handler.
 */
package epg.ui.screen

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import app.viewmodel.EpgEvent

class ProgramClickAdapter(
    private val onClick: (EpgEvent) -> Unit
) : (EpgProgramVO) -> Unit {
    override fun invoke(it: EpgProgramVO) {
        onClick(EpgEvent.OnProgramClick(it))
    }
}
