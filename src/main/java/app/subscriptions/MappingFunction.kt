/*
 * A one-argument mapper whose type picks the conversion. Type 0 wraps a list in an Event, type 1
 * returns a selected copy of a program, and any other type returns a copy of a VPS state with
 * loading cleared.
 */
package app.subscriptions

import app.navigation.Event
import app.vps.VpsUiState
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

class MappingFunction(val type: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (type) {
        // Wraps the subscription list into an event
        0 -> Event(input as List<*>?)
        1 -> {
            // Only type 0 accepts null input; here a null or non-program input fails the cast.
            val program = input as EpgProgramVO
            program.copy(isSelected = true)
        }
        else -> {
            val state = input as VpsUiState
            state.copy(isLoading = false)
        }
    }

}
