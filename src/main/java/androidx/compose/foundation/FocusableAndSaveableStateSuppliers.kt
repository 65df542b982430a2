/*
 * Wraps a zero-argument call around two captured values so that a deferred action can be stored as
 * a plain Function0. The code in a picks the target when the object is built. b and c stay untyped
 * until invoke casts them to what that target expects, so a mismatch surfaces only when the action
 * runs.
 */
package androidx.compose.foundation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

class FocusableAndSaveableStateSuppliers(a: Int, b: Any?, c: Any?) : Function0<Any?> {
  @JvmField val a: Int = a
  @JvmField val b: Any? = b
  @JvmField val c: Any? = c

  // [a] selects which of the merged lambda bodies runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Codes 0 and 1 each have their own target, and any other code takes the else path, which
    // casts b to CoroutineScope and c to an Animatable of Float.
    return when (a) {
      0 -> FocusableNode.b(b as Ref.ObjectRef<*>, c as FocusableNode)
      1 -> LazySaveableStateHolderKt.a(b as SaveableStateRegistry, c as SaveableStateHolder)
      else -> DefaultModalWideNavigationRailOverride.e(b as CoroutineScope, c as Animatable<Float, AnimationVector1D>)
    }
  }
}
