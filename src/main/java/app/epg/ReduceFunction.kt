/*
 * Some branches return a copied UI state with a flag or message changed, some pass the cast
 * argument on to other functions, and one pauses a player and marks it as in the background. The
 * default branch empties the profiles table over a SQLite connection. Each branch casts its
 * argument first, so a mismatched argument throws ClassCastException.
 */
package app.epg

import android.view.SurfaceView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.f
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.a
import androidx.navigation3.ui.c
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.l0_2
import app.scene.SceneUiState
import app.vo.DialogAction
import app.vps.VpsUiState
import com.orange.es.wasabi.WasABI
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import epg.ui.EpgProgramUiState

// Single-argument callbacks; the constructor argument selects which one runs.
class ReduceFunction(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> { val state = p1 as EpgProgramUiState; state.copy(pendingAction = null) }
            1 -> { val surfaceView = p1 as SurfaceView; f(surfaceView) }
            2 -> { val idSet = p1 as SnapshotIdSet; a(idSet) }
            3 -> { val scope = p1 as AnimatedContentTransitionScope<*>; c(scope) }
            4 -> {
                // The player is paused first and then marked as running in the background; the
                // branch returns Unit.
                val player: VOPlayer = p1 as VOPlayerBpkExtended
                player.pause()
                player.setApplicationInBackground(true)
                Unit
            }
            5 -> { val sceneState = p1 as SceneUiState; sceneState.copy(isLoading = false) }
            6 -> {
                val state = p1 as VpsUiState
                val title = WasABI.getWordingString("common.error")
                val description = WasABI.getWordingString("recordings.error.removeRecord")
                val action = DialogAction.DISMISS
                val handleAction = l0_2(1)
                val buttons = emptyList<Any?>()
                // The returned copy takes the wording looked up for common.error as its
                // errorMessage.
                state.copy(errorMessage = title)
            }
            else -> {
                val SQLConnection = p1 as SQLiteConnection
                // With no WHERE clause, the statement removes every row of profiles.
                val stmt = SQLConnection.prepare("DELETE FROM profiles")
                // finally closes the statement even when step throws; the branch then returns
                // null.
                try { stmt.step() } finally { stmt.close() }
                null
            }
        }
    }
}
