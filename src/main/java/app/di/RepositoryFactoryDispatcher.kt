/*
 * Chooses among six Koin definition bodies by selector, and each body receives a Scope and a
 * ParametersHolder. Selector 0 and the fallback delegate to external resolve or create functions.
 * Selectors 1 to 4 each wrap one dependency taken from the scope, such as RtvApi for
 * RtvDataSourceImpl.
 */
package app.di

import app.api2.CatalogApi
import app.elements.GetRecordingByProgramIdUseCase
import app.profile.usecase.ProfileTcsUseCase
import app.profile3.GetProfileListUseCase
import app.program.RecordingsUseCase
import app.usecase.SeasonsLoader
import com.orange.es.wasabi.di.createVideoRemoteDataSource
import com.orange.es.wasabi.refactor.data.di.resolveStatsEndPoint
import com.orange.es.remote.rtv.RtvApi
import rtv.RtvDataSourceImpl

// Shared body of several Koin definition lambdas, picked by selector.
class RepositoryFactoryDispatcher(@JvmField val selector: Int) : Function2<Any, Any, Any> {
    override fun invoke(param1: Any, param2: Any): Any {
        // Every selector from 5 upward, and any negative one, reaches createVideoRemoteDataSource.
        return when (selector) {
            0 -> resolveStatsEndPoint(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            1 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                RtvDataSourceImpl(scope.get<RtvApi>(RtvApi::class)) }
            2 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                SeasonsLoader(scope.get<CatalogApi>(CatalogApi::class)) }
            3 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                GetProfileListUseCase(scope.get<ProfileTcsUseCase>(ProfileTcsUseCase::class)) }
            4 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // GetRecordingByProgramIdUseCase depends on RecordingsUseCase, which must itself
                // be resolvable from this scope when this branch runs.
                GetRecordingByProgramIdUseCase(scope.get<RecordingsUseCase>(RecordingsUseCase::class)) }
            else -> createVideoRemoteDataSource(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
        }
    }
}
