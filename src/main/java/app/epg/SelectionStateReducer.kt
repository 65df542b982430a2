/*
 * Applies a string fixed at construction to one of three targets chosen by mode. It becomes the
 * error message of the program screen state, or input to a library call together with a semantics
 * receiver, or the id of the profile to mark as selected.
 */
package app.epg

import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import epg.ui.EpgProgramUiState
import app.profile2.WamProfileList
import app.profile2.WamProfile

class SelectionStateReducer(private val text: String, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                return uiState.copy(
                    errorMessage = text
                )
            }
            1 -> {
                return ModalBottomSheetKt.l(text, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                // Marks the profile whose id matches [text] as selected.
                val state = p1 as WamProfileList
                val targetId = text
                val items = state.profiles
                val updatedList = ArrayList<WamProfile>(if (items is Collection<*>) items.size else 10)
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val profile = iterator.next()
                    // Every profile is copied, not just the match. For ids a, b and c with text b,
                    // b gets true and a and c get false; duplicate ids would all be selected.
                    updatedList.add(profile.copyWithSelection(profile.id == targetId))
                }
                return state.copyWithItems(updatedList)
            }
        }
    }
}
