/*
 * Selects, by integer, one of seven two-argument definition bodies. Selectors 0 and 5 and the else
 * case hand a Koin Scope and ParametersHolder to external factory functions. Selectors 2 to 4 each
 * build an object around one dependency fetched from the scope. Selector 1 works on Compose types
 * instead.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.e
import androidx.compose.ui.text.style.TextIndent
import app.api2.CatalogApi
import app.api2.NetflixRowApi
import app.netflix.NetflixRowLoader
import app.playback.GetRecordingByIdUseCase
import app.usecase.SeasonsUseCase
import com.orange.es.repository.di.createMapper
import com.orange.es.wasabi.di.createChannelRepository
import com.orange.es.wasabi.refactor.data.di.resolveMsfsRetrofit
import com.orange.es.wasabi.repository.IRecordingsRepository

// Shared body of several definition lambdas, picked by selector.
class ModuleDefinitionDispatcher(@JvmField val selector: Int) : Function2<Any, Any, Any> {
    override fun invoke(param1: Any, param2: Any): Any {
        // Selectors above 5 or below 0 all return createChannelRepository's result.
        return when (selector) {
            0 -> resolveMsfsRetrofit(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            // This branch takes no Koin scope: it requires a SaverScope and a TextIndent, and
            // passing a Scope here throws ClassCastException.
            1 -> (param1 as SaverScope).e(param2 as TextIndent)
            2 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                SeasonsUseCase(scope.get<CatalogApi>(CatalogApi::class)) }
            3 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                NetflixRowLoader(scope.get<NetflixRowApi>(NetflixRowApi::class)) }
            4 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                GetRecordingByIdUseCase(scope.get<IRecordingsRepository>(IRecordingsRepository::class)) }
            5 -> createMapper(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            else -> createChannelRepository(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
        }
    }
}
