/*
 * Creates network-layer dependencies chosen by kind. Invoke casts its arguments to a Koin Scope
 * and a ParametersHolder before any branch runs. Most branches read from the scope, but kind 1
 * depends only on values the caller supplies at resolution time. Kind 2 asks for a qualified
 * ApiClientProvider and builds a Retrofit-style service interface from it.
 */
package app.di

import android.content.Context
import app.api2.CatalogApi
import app.api2.RtvLoginApi
import app.callback.handler.VoPlayerController
import app.cookies.RemoveCookiesUseCase
import app.player.BasePlayerFragment
import app.usecase.EntityAvailabilityUseCase
import app.api.client.ApiClientProvider
import com.orange.es.remote.compass.profile.ProfileCompassApi
import com.orange.es.repository.di.createChannelRepository
import com.orange.es.wasabi.di.createWamConfig
import com.orange.es.wasabi.refactor.data.di.createPcwRemoteDataSource
import com.orange.es.wasabi.refactor.npvr.di.createNpvrDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Koin definition whose built dependency is selected by [kind]. */
class NetworkModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        val holder = second as ParametersHolder
        // Kinds 0 to 6 are listed; any other value builds through createWamConfig.
        return when (kind) {
            0 -> createPcwRemoteDataSource(scope, holder)
            // Reads parameters by position: index 0 must be a Context and index 1 a
            // PlayerStatusListener. Callers must pass them in that order, or the typed get fails.
            1 -> VoPlayerController(holder.get<Context>(0), holder.get<BasePlayerFragment.PlayerStatusListener>(1))
            2 -> {
                val qualifier: StringQualifier = androidx.room.util.a_2.b(scope, "\$this\$factory", holder, "it", "COMPASS")
                // The COMPASS qualifier picks a named ApiClientProvider definition, so an unnamed
                // provider in the graph is not used. The provider then creates the
                // ProfileCompassApi implementation.
                scope.get<ApiClientProvider>(ApiClientProvider::class, qualifier, null).create(ProfileCompassApi::class.java)
            }
            3 -> EntityAvailabilityUseCase(scope.get(CatalogApi::class, null, null))
            4 -> RemoveCookiesUseCase(scope.get(RtvLoginApi::class, null, null))
            5 -> createNpvrDataSource(scope, holder)
            6 -> createChannelRepository(scope, holder)
            else -> createWamConfig(scope, holder)
        }
    }
}
