/*
 * Same caseIndex dispatch as its sibling lambda classes: indices 0 to 2 forward the cast argument
 * to helpers. Every other index turns a VpsUiState into a copy that carries the common error title
 * looked up through WasABI.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.ChipKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.window.embedding.l0_2
import com.orange.es.wasabi.WasABI
import app.vo.DialogAction
import app.vps.VpsUiState

class RecordingRemoveErrorLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return when (caseIndex) {
                0 -> {
                    WindowInsetsPadding_androidKt.l(p1 as WindowInsetsHolder)
                }
                1 -> {
                    ChipKt.p(p1 as SemanticsPropertyReceiver)
                }
                2 -> {
                    SheetState.e(p1 as SheetValue)
                }
                else -> {
                    p1 as VpsUiState
                    // The title comes from the wording table by key, so the visible text follows
                    // the wording data rather than this code.
                    val title = WasABI.getWordingString("common.error")
                    val description = WasABI.getWordingString("recordings.error.removeRecord")
                    val action = DialogAction.DISMISS
                    val handleAction = l0_2(1)
                    val buttons = emptyList<Any>()
                    // The looked-up title goes in as the second argument; the copy is the state
                    // this branch returns.
                    VpsUiState.copyWithDefaults(p1, false, title, null, null, null, false, null, false, false, null, false, null, null, false, false, 32765)
                }
            }
        }
    }
