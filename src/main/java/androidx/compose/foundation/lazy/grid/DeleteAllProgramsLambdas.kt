/*
 * Dispatches a one-argument function by the integer a to one of eight actions, each first casting
 * p1 to the type it expects. Branch 5 runs ProgramDao_Impl.deleteAllPrograms on a
 * SQLiteConnection, and branch 6 returns a copy of a SceneLandingUiState. Any a above 6 only
 * checks that p1 is a ChannelItemVO and returns Unit.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DrawerState
import androidx.compose.ui.text.SaversKt
import androidx.sqlite.SQLiteConnection
import app.channels.ui.ChannelItemVO
import com.orange.es.wasabi.database.ProgramDao_Impl
import scene.SceneLandingUiState

class DeleteAllProgramsLambdas(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> LazyGridIntervalContent.g(p1 as LazyGridItemSpanScope)
            1 -> SelectionRegistrarImpl.c(p1 as Long)
            2 -> BottomAppBarState.Companion.b(p1 as List<*>)
            3 -> DrawerState.a(p1 as Float)
            4 -> SaversKt.F(p1)
            5 -> ProgramDao_Impl.deleteAllPrograms(p1 as SQLiteConnection)
            6 -> {
                val state = p1 as SceneLandingUiState
                // Returns a new state with true as its first copy argument; the state passed in is
                // left unchanged.
                SceneLandingUiState.`copy$default`(state, true, null, null, null, null, null, null, false, null, null, null, null, 8190)
            }
            else -> {
                // The cast throws if p1 is not a ChannelItemVO, and nothing else is done with it.
                p1 as ChannelItemVO
                Unit
            }
        }
    }
}
