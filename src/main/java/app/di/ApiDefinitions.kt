/*
 * Builds one dependency per call for Koin, with the branch chosen by the index fixed at
 * construction. Each instance acts as a single definition lambda: Koin passes the scope and
 * parameters, and the matching branch either calls a creator function or constructs an object from
 * scope lookups. Any unmatched index, such as 8 or -1, reaches the last branch.
 */
package app.di

import app.channels.ChannelListLoader
import com.orange.es.domain.vortex.Vortex
import com.orange.es.repository.di.createGetIpRepository
import com.orange.es.wasabi.di.createRightTv
import com.orange.es.wasabi.refactor.data.di.createSceneRemoteDataSource
import com.orange.es.wasabi.refactor.microservice.di.createMsSceneDataSource
import app.usecase.ItemListUseCase
import app.usecase.ReleaseContentCacheUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.RegisterPushTokenUseCase
import tcs.remote.TcsRemoteDataSourceImpl

class ApiDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (index) {
            // Creator-function branches receive the holder too, while constructor branches ignore
            // it.
            0 -> createSceneRemoteDataSource(scope, holder)
            1 -> createMsSceneDataSource(scope, holder)
            // Returns the shared instance instead of building one, and the cast throws if it is
            // not a Vortex.
            2 -> ChannelListLoader.instance as Vortex
            3 -> TcsRemoteDataSourceImpl(scope.get())
            4 -> ItemListUseCase(
                scope.get()
            )
            5 -> ReleaseContentCacheUseCase(
                scope.get()
            )
            6 -> RegisterPushTokenUseCase(
                scope.get()
            )
            7 -> createGetIpRepository(scope, holder)
            else -> createRightTv(scope, holder)
        }
    }
}
