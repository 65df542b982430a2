/*
 * Maps an integer selector to one of eight construction routines, each taking two untyped
 * arguments and returning an untyped result. Most branches read the first argument as a Koin Scope
 * and the second as a ParametersHolder. They then either hand both to an external resolve or
 * create function, or build an object from dependencies fetched with scope.get. Selectors 1 and 5
 * instead cast their arguments to Compose or coroutine types. A caller must therefore pair each
 * selector with arguments of the matching types, or the cast throws ClassCastException.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.W
import androidx.compose.ui.text.font.FontWeight
import app.api2.CatalogApi
import app.api2.NetflixRowApi
import app.api.client.ApiClientFactory
import app.lineup.ApiUrls
import app.netflix.NetflixRowSource
import app.playback.ChannelLineUpItemUseCase
import app.usecase.AssetUseCase
import com.google.gson.Gson
import com.orange.es.wasabi.di.createVideoRepository
import com.orange.es.wasabi.refactor.data.di.resolveSearchRetrofit
import com.orange.es.wasabi.repository.ChannelRepository
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

// Shared body of several definition lambdas, picked by selector.
class ClientFactoryDispatcher(@JvmField val selector: Int) : Function2<Any, Any, Any> {
    override fun invoke(param1: Any, param2: Any): Any {
        // Any selector outside 0 to 6, for example 7 or -1, falls to the else branch and returns
        // createVideoRepository's result.
        return when (selector) {
            0 -> resolveSearchRetrofit(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            1 -> (param1 as SaverScope).W(param2 as FontWeight)
            2 -> { val scope = param1 as org.koin.core.scope.Scope
                // Combines the OkHttpClient and Gson resolved from the scope with the fixed
                // ApiUrls.BASE_URL, so every client built here targets the same base address.
                ApiClientFactory.create(
                    scope.get<OkHttpClient>(OkHttpClient::class),
                    ApiUrls.BASE_URL,
                    scope.get<Gson>(Gson::class)
                ) }
            3 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                AssetUseCase(scope.get<CatalogApi>(CatalogApi::class)) }
            4 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                NetflixRowSource(scope.get<NetflixRowApi>(NetflixRowApi::class)) }
            5 -> CombinedContext.a(param1 as String, param2 as CoroutineContext.Element)
            6 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                ChannelLineUpItemUseCase(scope.get<ChannelRepository>(ChannelRepository::class)) }
            else -> createVideoRepository(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
        }
    }
}
