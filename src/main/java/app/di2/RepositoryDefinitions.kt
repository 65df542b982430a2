/*
 * Returns, by kind: a SetLockExitKidsAction or a ChannelsLoader built from scope lookups, a
 * Section's id, a TerminalRegistrar, or, for any kind outside 0 to 3, a localhost Retrofit from
 * createLocalhostRetrofit. The first argument is cast to whatever its case needs, and only that
 * last case reads the second.
 */
package app.di2

import app.apps.ChannelsLoader
import app.content.model.Section
import app.playback.TerminalRegistrar
import settings.usecase.SetLockExitKidsAction
import com.orange.es.wasabi.di.createLocalhostRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryDefinitions(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                SetLockExitKidsAction(
                    scope.get()
                )
            }

            1 -> {
                val scope = first as Scope
                ChannelsLoader(
                    scope.get(),
                    scope.get()
                )
            }

            2 -> {
                (first as Section).id
            }

            3 -> {
                TerminalRegistrar()
            }

            else -> {
                createLocalhostRetrofit(first as Scope, second as ParametersHolder)
            }
        }
    }
}
