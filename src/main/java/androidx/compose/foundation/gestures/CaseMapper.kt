/*
 * Maps one argument to a value through a selector fixed at construction. Every selector above 2
 * takes the last branch, which returns a copy of the UI state with loading switched off and all
 * other fields kept.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import com.orange.es.wasabi.compass.model.CMSearchEpisodeResult
import app.vps.VpsUiState

class CaseMapper(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return AnchoredDraggableState.Companion.c(p1)
            1 -> return WindowInsetsPadding_androidKt.f(p1 as WindowInsetsHolder)
            2 -> return CMSearchEpisodeResult.fromString(p1 as String)
            else -> {
            return (p1 as VpsUiState).copy(isLoading = false)
            }
        }
    }
}
