/*
 * Koin definition body whose kind number selects one of four constructions; every argument is
 * looked up in the scope by its parameter type, and the passed parameters go unused.
 */
package app.di2

import app.channel.command.GetChannelsCommand
import cast.CastViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetB(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> CastViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
        1 -> app.analytics.wam.LoginCompassUseCase(p1.get(), p1.get())
        2 -> app.usecases.GetMemberListUseCase(p1.get())
        else -> GetChannelsCommand(p1.get())
    }
}
