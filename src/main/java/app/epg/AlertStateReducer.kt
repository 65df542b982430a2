/*
 * Bundles six unrelated one-argument functions behind one Int selector fixed at construction. Each
 * call casts the untyped argument to the type its branch expects, so the caller must pair mode and
 * argument correctly or get a ClassCastException. Modes 0 and 5 return altered copies of screen
 * state. Modes 1 to 3 pass the argument to library or DAO functions and return their results. Mode
 * 4 changes a JSON builder in place.
 */
package app.epg

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.l0_2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.ProgramDao_Impl
import epg.ui.EpgProgramUiState
import app.vps.VpsUiState
import app.vo.DialogAction
import kotlinx.serialization.json.JsonBuilder

class AlertStateReducer(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? {
        // Any mode other than 0 to 4, negative values included, reaches the else branch, which
        // expects a VpsUiState.
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                return uiState.copy(
                    isPlayerMuted = true
                )
            }
            1 -> {
                return VectorConvertersKt.o(p1 as AnimationVector2D)
            }
            2 -> {
                return PagerMeasureKt.a(p1 as Placeable.PlacementScope)
            }
            3 -> {
                return ProgramDao_Impl.runQuery(p1 as SQLiteConnection)
            }
            4 -> {
                (p1 as JsonBuilder).setIgnoreUnknownKeys(true)
                // The builder is changed in place, so the branch returns Unit rather than the
                // builder.
                return Unit
            }
            else -> {
                val uiState = p1 as VpsUiState
                // The title is looked up again on each call, so it reflects the wording in force
                // at that moment.
                val title = WasABI.getWordingString("common.error")
                val description = WasABI.getWordingString("recordings.error.removeRecord")
                val action = DialogAction.DISMISS
                val handleAction = l0_2(1)
                val buttons = emptyList<Any>()
                // Only the title ends up in the state.
                return uiState.copy(
                    isLoading = false,
                    errorMessage = title
                )
            }
        }
    }
}
