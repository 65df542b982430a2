/*
 * Maps an index to one single-argument action. invoke casts the argument per branch, then either
 * forwards it to a helper or returns a modified copy of a UI state object, and it keeps no state
 * besides caseIndex.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.g
import androidx.compose.material3.g
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import app.scene.SceneUiState
import app.viewmodel.EpgUiState
import profileedit.ProfileEditionUiState

import kotlinx.coroutines.debug.internal.DebugProbesImpl

class StateCopySwitchLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Indexes 0 to 5 are handled explicitly. Every other value builds a ProfileEditionUiState
        // copy, so in that case the argument must be of that type.
        when (caseIndex) {
            0 -> return AnchoredDraggableState.b(it)
            1 -> return g(it as WindowInsetsHolder)
            2 -> return g(it as SemanticsPropertyReceiver)
            3 -> return SceneUiState.`copy$default`(it as SceneUiState, false, null, null, false, null, false, null, null, null, null, false, false, 12287)
            4 -> return EpgUiState.`copy$default`(it as EpgUiState, true, null, null, null, false, false, null, 254)
            5 -> return DebugProbesImpl.b(it as DebugProbesImpl.CoroutineOwner<*>)
            else -> return ProfileEditionUiState.`copy$default`(it as ProfileEditionUiState, false, null, null, null, false, false, null, null, null, null, false, 8159)
        }
    }
}
