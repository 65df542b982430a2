/*
 * Builds one of six objects for Koin, picked by the id fixed at construction: an NPVR endpoint
 * from an outside factory, a player view model, three use cases and a downloads data source. Every
 * branch resolves its inputs from the given scope at call time, so each needed type must already
 * be defined there.
 */
package app.di

import com.orange.es.wasabi.refactor.data.di.resolveNpvrEndPoint
import app.playback.SearchFiltersUseCase
import viewmodel.callbacks.PlayerViewModel
import app.profile.usecase.SetSelectedProfileUseCase
import deeplink.CreateShortDeepLink
import app.download.data.DownloadsDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies, selected by [definitionId].
 */
class KoinDefinitionDispatcherD(val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (definitionId) {
        // Only this branch uses the parameters holder; the others ignore it.
        0 -> scope.resolveNpvrEndPoint(holder)

        1 -> {
            PlayerViewModel(
                nrsUseCase = scope.get(),
                blockNasUseCase = scope.get(),
                eligibilityStatusUseCase = scope.get(),
                adUrlResolver = scope.get(),
                analyticsTracker = scope.get(),
            )
        }

        2 -> {
            SetSelectedProfileUseCase(
                profileApi = scope.get()
            )
        }

        3 -> {
            CreateShortDeepLink(
                channelsDao = scope.get()
            )
        }

        4 -> {
            SearchFiltersUseCase(
                unifiedListUseCase = scope.get()
            )
        }

        else -> {
            // Any id outside 0 to 4 builds this data source.
            DownloadsDataSourceImpl(authSource = scope.get())
        }
    }
}
