/*
 * Builds one of seven network, use-case or repository objects for Koin, picked by the id fixed at
 * construction. Branches 0, 5 and the fallback pass the scope and parameters on to outside factory
 * functions, while the rest build their objects from scope lookups.
 */
package app.di

import com.orange.es.repository.di.createProfileRepository
import com.orange.es.wasabi.di.createDcs
import com.orange.es.wasabi.refactor.data.di.resolvePcwRetrofit
import app.lineup.ApiUrls
import app.usecase.PriceListUseCase
import app.api.client.ApiClientFactory
import app.notifications.FlagUseCase
import download2.RemoveDownloadByIdAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies, selected by [definitionId].
 */
class KoinDefinitionDispatcherB(val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Any id other than 0 to 5 falls through to createDcs, so an unexpected id yields that object
     * rather than an error.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (definitionId) {
        0 -> {
            scope.resolvePcwRetrofit(holder)
        }
        1 -> {
            ApiClientFactory.create(
                okHttpClient = scope.get(),
                baseUrl = ApiUrls.BASE_URL,
                gson = scope.get()
            )
        }
        2 -> {
            PriceListUseCase(
                catalogApi = scope.get()
            )
        }
        3 -> {
            FlagUseCase(
                notificationApi = scope.get()
            )
        }
        4 -> {
            RemoveDownloadByIdAction(
                downloadRepository = scope.get()
            )
        }
        5 -> {
            createProfileRepository(scope, holder)
        }
        else -> scope.createDcs(holder)
    }
}
