/*
 * Dispatches a two-argument call by kind. Kind 0 hands a SaverScope and LocaleList to M, kinds 1
 * to 3 build objects, and any other kind creates a Retrofit instance from the Koin scope and
 * parameters.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.LocaleList
import app.actions3.ActionHandler
import app.playback.TerminalListLogic
import app.profile3.SelectedProfileObserver
import com.orange.es.wasabi.di.createRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class LocaleFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        1 -> ActionHandler()
        // Resolves the observe use case from the scope by its fully qualified type; kinds 1 and 3
        // ignore both arguments.
        2 -> SelectedProfileObserver((p1 as Scope).get<app.profile.usecase.ObserveSelectedProfileUseCase>())
        3 -> TerminalListLogic()
        0 -> M(p1 as SaverScope, p2 as LocaleList)
        else -> createRetrofit(p1 as Scope, p2 as ParametersHolder)
    }
}
