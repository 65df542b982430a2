/*
 * Exposes several one-argument operations through a single Function1 type, choosing the operation
 * from the constructor's integer. Three codes cast the argument and forward it to a helper, one
 * negates and halves an Int, and one ignores its input and returns Unit. Every other code
 * registers a Plugin singleton definition on the Koin Module it receives.
 */
package androidx.compose.foundation

import app.di.KoinDefinitionDispatcherA

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.npaw.youbora.lib6.plugin.Plugin

import org.koin.core.definition.Definition
import org.koin.core.module.Module

class BorderAndAnalyticsPluginLambdas(a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a

  // [a] selects which of the merged lambda bodies runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    return when (a) {
      0 -> BorderKt.b(o as ContentDrawScope)
      1 -> WindowInsetsPadding_androidKt.k(o as WindowInsetsHolder)
      2 -> AccessibilityUtilKt.c(o as SemanticsPropertyReceiver)
      // Unary minus binds before the division, and Int division truncates toward zero, so 7 gives
      // -7 / 2 = -3 and -5 gives 5 / 2 = 2.
      3 -> -(o as Int) / 2
      4 -> Unit
      else -> {
        // Any code other than 0 to 4 lands here, so the argument must be a Module or the cast
        // throws ClassCastException.
        val module = o as Module
        val definition = KoinDefinitionDispatcherA(5)
        // Registers the Plugin as a singleton in the root scope.
        module.single<Plugin>(definition = definition as Definition<Plugin>)
        Unit
      }
    }
  }
}
