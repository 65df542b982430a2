/*
 * Dispatches on caseIndex to one of seven behaviours that share the Function1 shape, using target
 * as the receiver or captured value of the selected branch. Branches 0, 1, 3 and 4 return a
 * computed value, while the rest act on target and return Unit. Branch 5 forwards a PIN string
 * through the private overload, which wraps it in a PinEntered intent and hands it to the target
 * callback.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.`Transformations$switchMap$2`
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import nrs.dialog.NrsDialogFragment
import app.navigation3.NavigationRowAdapter
import app.vps.AggregatedAlertVo
import app.vps.VpsUiState
import app.pin.ProfileIntent

class GestureBindingFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
   override operator fun invoke(p0: Any?): Any? {
      when (this.caseIndex) {
         0 -> return Draggable2DKt.b(this.target as State<*>, p0 as Offset)
         1 -> return `Transformations$switchMap$2`.a(this.target as MediatorLiveData<Any?>, p0)
         2 -> {
            // vo is force-unwrapped, so a null NrsVo throws NullPointerException instead of
            // reaching setContent.
            val vo = p0 as NrsVo?
            (this.target as NrsDialogFragment).setContent(vo!!)
         }
         3 -> {
            val composeView = p0 as ComposeView
            return (this.target as NavigationRowAdapter).ComposeViewHolder(composeView)
         }
         4 -> {
            val state = p0 as VpsUiState
            // Returns a copy with the alert shown and target as the alert, and leaves the passed
            // state unchanged.
            return state.copy(isAlertVisible = true, aggregatedAlert = this.target as AggregatedAlertVo)
         }
         5 -> this.invoke(p0 as String)
         else -> {
            // The KeyboardActionScope is only type-checked, so any keyboard action routed here
            // moves focus to the target requester.
            p0 as KeyboardActionScope
            (this.target as FocusRequester).requestFocus()
         }
      }
      return Unit
   }

   private operator fun invoke(pin: String) {
      (this.target as Function1<Any?, Any?>).invoke(ProfileIntent.PinIntent.PinEntered(pin))
   }
}
