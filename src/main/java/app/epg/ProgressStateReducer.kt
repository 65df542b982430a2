/*
 * Maps a mode fixed at construction to one of nine transforms on an untyped argument, casting it
 * to the type each branch expects. Modes 0 and 7 return reset copies of program and VPS screen
 * state. Modes 1 to 6 pass the argument to library or module-definition functions and return their
 * results. Any other mode only checks that the argument is a DrawScope.
 */
package app.epg

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModelKt
import com.orange.es.wasabi.refactor.rtv.di.RtvModuleKt
import epg.ui.EpgProgramUiState
import app.vps.VpsUiState
import org.koin.core.module.Module

class ProgressStateReducer(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            // Unlike mode 0 of EpgStateReducer, this branch also drops currentRecordVO.
            0 -> {
                val uiState = p1 as EpgProgramUiState
                // Clears all favourite, watch list and recording flags plus the current recording.
                return uiState.copy(
                    epgProgram = uiState.epgProgram?.copy(
                        isFavorite = false,
                        isInWatchList = false,
                        isRecord = false,
                        recordVO = null
                    ),
                    showPinModal = false,
                    currentRecordVO = null
                )
            }
            1 -> {
                return VectorConvertersKt.c(p1 as Size)
            }
            2 -> {
                return CarouselKt.k(p1 as SemanticsPropertyReceiver)
            }
            3 -> {
                return PullToRefreshStateImpl.b(p1 as Float)
            }
            4 -> {
                return SaversKt.d0(p1)
            }
            5 -> {
                return NavControllerViewModelKt.a(p1 as CreationExtras)
            }
            6 -> {
                return RtvModuleKt.defineRtvModule(p1 as Module)
            }
            7 -> {
                // Loading and the where-to-watch flag are switched off together, and other VPS
                // fields keep their values.
                return (p1 as VpsUiState).copy(
                    isLoading = false,
                    showWhereToWatch = false
                )
            }
            else -> {
                // Any mode above 7 or below 0 lands here, and the cast is its only effect.
                p1 as DrawScope
                return Unit
            }
        }
    }
}
