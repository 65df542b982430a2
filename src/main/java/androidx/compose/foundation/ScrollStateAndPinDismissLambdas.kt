/*
 * Adapts a one-argument callback to either a scroll-state helper or a PIN-configuration dismissal,
 * depending on the constructor's integer, with b holding the scroll state or the result callback.
 */
package androidx.compose.foundation

import pin.PinConfigEvent
import pin.PinConfigResult

class ScrollStateAndPinDismissLambdas(b: Any?, a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a
  @JvmField val b: Any? = b

  // [a] selects which of the merged lambda bodies runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    when (a) {
      0 -> {
        val floatValue = o as Float
        return ScrollState.e(b as ScrollState, floatValue)
      }
      else -> {
        val event = o as PinConfigEvent
        // Dismissed is the only event handled, and any other PinConfigEvent throws before the
        // callback runs.
        if (event != PinConfigEvent.Dismissed) {
          throw NoWhenBranchMatchedException()
        }
        val result = PinConfigResult.Exit.Cancelled
        (b as Function1<Any?, Any?>).invoke(result)
        return Unit
      }
    }
  }
}
