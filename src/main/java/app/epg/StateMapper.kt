/*
 * Applies one of seven mappings chosen by the type code. Type 0 reduces EPG state after an alert
 * succeeds, and any code other than 0–5 reads a download's season. The remaining codes forward the
 * cast argument to library helpers.
 */
package app.epg

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.Savers_androidKt
import download.DownloadVO
import epg.ui.EpgProgramUiState
import kotlin.time.InstantKt

internal class StateMapper(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(type) {
            0 -> handleSuccess(p1 as EpgProgramUiState)
            1 -> VectorConvertersKt.q(p1 as AnimationVector4D)
            2 -> CarouselKt.f(p1 as Placeable.PlacementScope)
            3 -> SaverKt.b(p1)
            4 -> Savers_androidKt.j(p1)
            5 -> InstantKt.d(p1 as Char)
            else -> (p1 as DownloadVO).season
        }
    }

    // Toggles the notification flag of the current program and closes the alert dialog
    private fun handleSuccess(p1: EpgProgramUiState): EpgProgramUiState {
            val currentState = p1
            val program = currentState.epgProgram
            // A null program stays null, and the copied state still closes the dialog. Otherwise
            // the flag is inverted; for example, isNotificationSet false becomes true.
            val updatedProgram = program?.copy(isNotificationSet = !program.isNotificationSet)
            return currentState.copy(epgProgram = updatedProgram, showEpgAlertConfirmationDialog = false)
            }
}
