/*
 * Koin definition body mapping kind to one of four constructors, each resolving its arguments from
 * the scope by expected type; the parameters holder is ignored.
 */
package app.di2

import app.analytics.wam.WamEventUseCase
import calendar.days.ChannelProgramsUseCase
import app.norvaren.ui.NorvaRenViewModel
import tcs.usecases.GetTcsForProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetG(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> NorvaRenViewModel(p1.get(), p1.get(), p1.get(), p1.get())
        1 -> WamEventUseCase(p1.get())
        // Kinds other than 0, 1 and 2 all build ChannelProgramsUseCase.
        2 -> GetTcsForProfileUseCase(p1.get(), p1.get(), p1.get())
        else -> ChannelProgramsUseCase(p1.get(), p1.get(), p1.get())
    }
}
