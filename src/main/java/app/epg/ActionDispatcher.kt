/*
 * Picks one of eight transforms by the type code given at construction and applies it to one
 * untyped argument. The argument is cast first, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.epg

import android.os.Bundle
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import app.cash.zipline.ZiplineException
import app.vps.VpsUiState
import epg.ui.EpgProgramUiState

internal class ActionDispatcher(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> (p1 as EpgProgramUiState).copy(showEpgAlertConfirmationDialog = true)
            1 -> VectorConvertersKt.k(p1 as IntOffset)
            2 -> TransformableKt.a(p1 as Offset)
            3 -> ZiplineException(p1 as String)
            // Types 4 and 6 only check the argument's type and return Unit.
            4 -> {
                p1 as Bundle
                Unit
            }
            5 -> (p1 as VpsUiState).copy(isLoading = false)
            6 -> {
                p1 as Int
                Unit
            }
            else -> {
                // Any code other than 0–6 empties the downloads table through the connection
                // passed as p1. The finally block closes the statement even when step throws.
                val stmt = (p1 as SQLiteConnection).prepare("DELETE FROM downloads")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                null
            }
        }
    }
}
