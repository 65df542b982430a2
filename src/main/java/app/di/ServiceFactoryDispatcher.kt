/*
 * Dispatches by selector to one of eight two-argument bodies and declares a nullable result, so
 * callers must accept null. Most branches treat the arguments as a Koin Scope and a
 * ParametersHolder. They either build objects from scope lookups or delegate to external resolve
 * or create functions. Selector 3 alone works on coroutine types, and its arguments must be a
 * ThreadContextElement and a CoroutineContext.Element.
 */
package app.di

import app.api2.CatalogApi
import app.api2.CompassRepositoryApi
import app.api2.TerminalApi
import app.download.db.ProfileDao
import app.playback.ProfileStatusFetcher
import app.profile.local.ProfileLocalDataSourceImpl
import app.profile.usecase.GetSelectedProfileUseCase
import app.program.ProgramLookup
import app.recording2.RecordingOrder
import app.terminal.TerminalDataSource
import app.usecase.PageLoader
import com.orange.es.wasabi.di.createRetrofitForF
import com.orange.es.wasabi.refactor.data.di.resolveRtvEndPoint
import com.orange.es.wasabi.repository.IRecordingsRepository
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.a
import kotlin.coroutines.CoroutineContext

// Shared body of several definition lambdas, picked by selector.
class ServiceFactoryDispatcher(@JvmField val selector: Int) : Function2<Any, Any, Any?> {
    override fun invoke(param1: Any, param2: Any): Any? {
        // Any selector other than 0 to 6 returns createRetrofitForF's result.
        return when (selector) {
            0 -> resolveRtvEndPoint(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            1 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                PageLoader(scope.get<CatalogApi>(CatalogApi::class)) }
            2 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                TerminalDataSource(scope.get<TerminalApi>(TerminalApi::class)) }
            3 -> {
                val found = param1 as ThreadContextElement<*>
                val element = param2 as CoroutineContext.Element
                a(found, element)
            }
            4 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // Resolves four dependencies in constructor order. Three of them,
                // IRecordingsRepository, CompassRepositoryApi and GetSelectedProfileUseCase, are
                // also requested by the RecordingDeletionUseCase definition, so both definitions
                // rely on the same module declarations.
                RecordingOrder(
                    scope.get<IRecordingsRepository>(IRecordingsRepository::class),
                    scope.get<ProgramLookup>(ProgramLookup::class),
                    scope.get<CompassRepositoryApi>(CompassRepositoryApi::class),
                    scope.get<GetSelectedProfileUseCase>(GetSelectedProfileUseCase::class)
                ) }
            5 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // ProfileStatusFetcher takes no constructor arguments, so nothing is fetched from
                // the scope for it.
                ProfileStatusFetcher() }
            6 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // Needs a ProfileDao definition in the scope; this is the only branch here that
                // resolves a database access object.
                ProfileLocalDataSourceImpl(scope.get<ProfileDao>(ProfileDao::class)) }
            else -> createRetrofitForF(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
        }
    }
}
