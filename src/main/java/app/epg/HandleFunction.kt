/*
 * Picks one single-argument callback by arity. Arities 0 and 2 return a copy of an
 * EpgProgramUiState or a SceneUiState with a flag turned off, 1 and 3 pass the cast argument on,
 * and any other arity only checks for a Result2.
 */
package app.epg

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.scene.SceneUiState
import app.result2.Result2
import epg.ui.EpgProgramUiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class HandleFunction(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> { val state = p1 as EpgProgramUiState; state.copy(isLoading = false) }
        1 -> NavOptionsBuilder.b(p1 as PopUpToBuilder)
        2 -> { val state = p1 as SceneUiState; state.copy(isErrorVisible = false) }
        3 -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        else -> {
            // An argument that is not a Result2 throws ClassCastException here; a Result2 of any
            // outcome yields Unit.
            p1 as Result2
            Unit
        }
    }
}
