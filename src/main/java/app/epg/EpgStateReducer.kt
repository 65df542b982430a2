/*
 * Maps an Int mode to one of six transforms on an untyped argument, and each branch casts it to
 * its own type. Modes 0 and 4 return changed copies of screen states, modes 1 to 3 pass the
 * argument to library functions, and every other mode only checks the argument's type.
 */
package app.epg

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.EntryProviderBuilder
import epg.ui.EpgProgramUiState
import scene.SceneLandingUiState
import app.channels.ui.ChannelItemVO

class EpgStateReducer(private val mode: Int) : (Any?) -> Any? {
    /**
     * Runs the reducer selected by [mode].
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                // A null epgProgram stays null, but showPinModal is reset either way.
                return uiState.copy(
                    epgProgram = uiState.epgProgram?.copy(
                        isFavorite = false,
                        isInWatchList = false,
                        isRecord = false,
                        recordVO = null
                    ),
                    showPinModal = false
                )
            }
            1 -> {
                return VectorConvertersKt.b(p1 as Dp)
            }
            2 -> {
                return SaversKt.a(p1)
            }
            3 -> {
                return EntryProviderBuilder.a(p1)
            }
            4 -> {
                val uiState = p1 as SceneLandingUiState
                return uiState.copy(
                    isLoading = false
                )
            }
            else -> {
                // The cast is this branch's only effect: a value that is not a ChannelItemVO
                // throws, and anything else yields Unit.
                p1 as ChannelItemVO
                return Unit
            }
        }
    }
}
