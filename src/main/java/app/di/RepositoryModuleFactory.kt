/*
 * Selects repository-side objects by kind, using a Koin Scope and ParametersHolder that are cast
 * before branching. Kinds 1 to 3 each wrap one scoped dependency. Kinds 4 and 5 are built without
 * arguments, and kinds 0 and the default go to module-level builders.
 */
package app.di

import app.actions2.ActionHandler
import app.api2.ClientDataApi
import app.api2.SessionApi
import app.playback.CustomerInfoFetcher
import app.playback.SubscribedPackagesFetcher
import app.session2.DeleteSessionUseCase
import app.subscription.SubscribedTvPacksUseCase
import com.orange.es.wasabi.database.AndroidDaoImpl
import com.orange.es.wasabi.di.createRetrofit
import com.orange.es.wasabi.refactor.data.di.resolveMsCmpEndPoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition whose built dependency is selected by [kind]. */
class RepositoryModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        val holder = second as ParametersHolder
        // Only 0 to 5 are named; all other kinds build through createRetrofit.
        return when (kind) {
            0 -> resolveMsCmpEndPoint(scope, holder)
            1 -> ActionHandler(scope.get(ClientDataApi::class, null, null))
            2 -> DeleteSessionUseCase(scope.get(SessionApi::class, null, null))
            // Depends on SubscribedTvPacksUseCase being defined in the scope.
            3 -> SubscribedPackagesFetcher(scope.get(SubscribedTvPacksUseCase::class, null, null))
            // Kinds 4 and 5 take no dependencies, so nothing in the graph has to exist for them.
            4 -> CustomerInfoFetcher()
            5 -> AndroidDaoImpl()
            else -> createRetrofit(scope, holder)
        }
    }
}
