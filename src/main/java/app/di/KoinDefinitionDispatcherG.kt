/*
 * Builds one of seven Koin definition objects, picked by the id fixed at construction. The player
 * and user remote sources and the Firebase IDs repository come from outside factories, while the
 * API client, the two use cases and the download lookup are built from scope lookups.
 */
package app.di

import com.orange.es.repository.di.createFirebaseIdsRepository
import com.orange.es.wasabi.di.createUserRemoteDatasource
import com.orange.es.wasabi.refactor.data.di.createPlayerRemoteDataSource
import app.api.client.ApiClientFactory
import app.channel.favorite.ChannelByIdUseCase
import app.cache.tcs.GetCachedTcsAction
import download2.GetDownloadByIdAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies, selected by [definitionId].
 */
class KoinDefinitionDispatcherG(val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (definitionId) {
        0 -> {
            scope.createPlayerRemoteDataSource(holder)
        }
        1 -> {
            // Unlike the client in dispatcher B, this one gets a fixed base URL literal instead of
            // ApiUrls.BASE_URL.
            ApiClientFactory.create(
                okHttpClient = scope.get(),
                baseUrl = "https://localhost/",
                gson = scope.get(),
            )
        }
        2 -> {
            ChannelByIdUseCase(channelApi = scope.get())
        }
        3 -> {
            GetCachedTcsAction(api = scope.get())
        }
        4 -> {
            GetDownloadByIdAction(downloadRepository = scope.get())
        }
        5 -> {
            createFirebaseIdsRepository(scope, holder)
        }
        else -> scope.createUserRemoteDatasource(holder)
    }
}
