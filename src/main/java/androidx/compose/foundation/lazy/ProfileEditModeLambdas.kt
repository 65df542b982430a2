/*
 * Maps single values chosen by `a`, with no captured state. Branch 3 switches a profile selection
 * state into edit mode, and the default branch turns a profile result into a profile view object.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.b
import androidx.compose.ui.text.I
import app.profile2.WamProfileList
import app.result2.Result2
import mapping.toProfileVO
import profile.pin.ProfileMode
import profile.pin.ProfileSelectionUiState

// Several one-argument lambdas without captures merged into one class; `a` picks the body.
public class ProfileEditModeLambdas(
    public val a: Int
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when(a) {
    0 -> LazyListScope.a(p1 as Int)
    1 -> b(p1 as DrawerValue)
    2 -> I(p1)
    3 -> (p1 as ProfileSelectionUiState).copy(mode = ProfileMode.Edit)
    else -> (p1 as Result2<*>).let {
      // A Success that holds a null profile yields null, and so does any Failure. Any other
      // Result2 subtype throws.
      if (it is Result2.Success<*>) {
        (it.value as WamProfileList.Profile?)?.let {
          toProfileVO(it)
        }
      } else {
        if (it is Result2.Failure<*>) {
          return null
        }
        throw NoWhenBranchMatchedException()
      }
    }
  }
}
