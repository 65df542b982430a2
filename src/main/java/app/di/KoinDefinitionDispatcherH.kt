/*
 * Runs one of eight two-argument lambda bodies, chosen by the id fixed at construction. Ids 1, 2,
 * 3 and the fallback build a view model, a use case, a loader and a data source from a Koin scope
 * passed as the first argument. Id 0 hands the scope and the parameters to an outside endpoint
 * factory. Ids 5 and 6 ignore both arguments and build objects that have no dependencies, and id 4
 * passes an Int and a coroutine context element to an imported helper.
 */
package app.di

import com.orange.es.wasabi.database.AppsLocalDataSource
import com.orange.es.wasabi.refactor.data.di.resolveCompassEndPoint
import app.playback.VortexSendStatusCheck
import app.playback.GetSearchRecommendationsUseCase
import app.startup2.SendInfoChannelQrViewModel
import app.profile.usecase.OptInProfileUseCase
import app.elements.RecordingAwareElementsLoader
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument lambda bodies, mostly Koin definitions, selected by [definitionId].
 */
class KoinDefinitionDispatcherH(val definitionId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (definitionId) {
        0 -> {
            (first as Scope).resolveCompassEndPoint(second as ParametersHolder)
        }
        1 -> {
            val scope = first as Scope
            SendInfoChannelQrViewModel(
                sendInfoChannelUseCase = scope.get(),
                wamUserConfig = scope.get(),
            )
        }
        2 -> {
            val scope = first as Scope
            OptInProfileUseCase(profileApi = scope.get())
        }

        3 -> {
            val scope = first as Scope
            // Twelve dependencies are resolved one after another by parameter type. If any one of
            // them has no definition, the whole construction fails, so all twelve must be
            // registered in the scope.
            RecordingAwareElementsLoader(
                coreLoader = scope.get(),
                subscribedServiceNamesUseCase = scope.get(),
                subscribedTvPacksUseCase = scope.get(),
                getPlaybackResolution = scope.get(),
                householdDataUseCase = scope.get(),
                wamConfig = scope.get(),
                teamInfoUseCase = scope.get(),
                viewingHistoryUseCase = scope.get(),
                recordingsMatchUseCase = scope.get(),
                getCachedTcsAction = scope.get(),
                householdSubscriptionsUseCase = scope.get(),
                getSelectedProfileUseCase = scope.get()
            )
        }

        4 -> {
            SafeCollector.a(first as Int, second as CoroutineContext.Element)
        }

        5 -> {
            VortexSendStatusCheck()
        }

        6 -> {
            GetSearchRecommendationsUseCase()
        }

        else -> {
            val scope = first as Scope
            AppsLocalDataSource(appsDao = scope.get())
        }
    }
}
