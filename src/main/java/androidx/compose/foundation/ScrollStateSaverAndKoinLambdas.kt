/*
 * Implements two-argument operations behind one Function2 type, with the constructor's integer
 * picking the branch. Two codes save a value through a SaverScope. The rest act as Koin factories
 * that build objects from a Scope. Codes 2 to 4 ignore the second argument, and only the last code
 * passes the ParametersHolder on, handing both arguments to createRetrofitForO.
 */
package androidx.compose.foundation

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.intl.Locale

import com.orange.es.wasabi.di.DIModulesKt

import app.api2.ContentApi
import app.recordings.AssetEventUseCase
import app.profile3.UpdateProfileSettingsUseCase
import settings.usecase.UpdatePinOnExitAction
import app.playback.UnregisterTerminalUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScrollStateSaverAndKoinLambdas(a: Int) : Function2<Any?, Any?, Any?> {
  @JvmField val a: Int = a

  // [a] selects which of the merged lambda bodies runs.
  override fun invoke(o: Any?, o1: Any?): Any? {
    return when (a) {
      0 -> ScrollState.b(o as SaverScope, o1 as ScrollState)
      1 -> SaversKt.a0(o as SaverScope, o1 as Locale)
      2 -> {
        val scope = o as Scope
        // The dependency is resolved from the scope by class, with no qualifier and no parameters,
        // so a missing binding fails only when this factory runs.
        UpdatePinOnExitAction(scope.get<UpdateProfileSettingsUseCase>(UpdateProfileSettingsUseCase::class, null, null))
      }
      3 -> {
        val scope = o as Scope
        AssetEventUseCase(scope.get<ContentApi>(ContentApi::class, null, null))
      }
      // This use case is built with no dependencies, so both arguments are ignored.
      4 -> UnregisterTerminalUseCase()
      else -> DIModulesKt.createRetrofitForO(o as Scope, o1 as ParametersHolder)
    }
  }
}
