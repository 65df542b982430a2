/*
 * Picks one single-argument callback by the constructor's arity. Arity 0 returns a copy of the
 * EpgProgramUiState with no pending action, arities 1 to 3 pass the cast argument on to other
 * functions, and any other arity turns on ignoreUnknownKeys for a JsonBuilder.
 */
package app.epg

import androidx.compose.material3.carousel.CarouselPagerState
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import epg.ui.EpgProgramUiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder

class ConfigureFunction(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> { val state = p1 as EpgProgramUiState; state.copy(pendingAction = null) }
        1 -> CarouselPagerState.h(p1 as List<*>)
        2 -> NavOptionsBuilder.c(p1 as PopUpToBuilder)
        3 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        else -> { val builder = p1 as JsonBuilder; builder.ignoreUnknownKeys = true; Unit }
    }
}
