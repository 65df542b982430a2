/*
 * Builds one of five objects for Koin by kind; only kind 3 forwards the scope and parameters to
 * another call, while the rest use constructors with scope lookups.
 */
package app.di2

import app.playback.GetProgramInfoUseCase
import app.profile.usecase.FrontEndAppsConfigUseCase
import toolbar.actions.ToolbarActionBase
import tcs.usecases.GetTcsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetH(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        // ToolbarActionBase takes no arguments, so kind 0 resolves nothing from the scope.
        0 -> ToolbarActionBase()
        1 -> FrontEndAppsConfigUseCase(p1.get())
        2 -> GetTcsUseCase(p1.get())
        3 -> kotlinx.coroutines.debug.internal.ConcurrentWeakMap.a(p1, p2)
        else -> GetProgramInfoUseCase(p1.get())
    }
}
