/*
 * Picks one of seven Koin definition bodies by selector, and every branch reads its first argument
 * as a Scope and its second as a ParametersHolder. Selector 0 and the else case forward both
 * arguments to external resolve or create functions. The other branches construct a use case,
 * action or source directly, resolving each constructor dependency from the scope in argument
 * order. Each lookup happens only when its branch runs, so a type with no definition in the loaded
 * modules fails at that call rather than when the dispatcher is created.
 */
package app.di

import app.api2.ActiveContentApi
import app.api2.CompassRepositoryApi
import app.api2.DownloadRepository
import app.browse.LoadPageUseCase
import app.catalog.usecase.BrowsingUseCase
import app.catalog.usecase.GetPageUseCase
import app.catalog.usecase.MetadataUseCase
import app.catalog2.TeamInfoUseCase
import app.cache.tcs.GetCachedTcsAction
import app.playback.RecordingDeletionUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.recordings.ContentDetailUseCase
import app.recordings.DeleteContentUseCase
import app.recordings.PopularContentUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.refactor.data.di.resolveSaEndPoint
import com.orange.es.wasabi.repository.IRecordingsRepository
import domain.appconfig.GetCachedAppConfigUseCase
import download2.GetDownloadLimitsAction
import wording2.AssetRennoLiaSource
import com.orange.es.wasabi.di.createAppsRepository

// Shared body of several Koin definition lambdas, picked by selector.
class KoinFactoryDispatcher(@JvmField val selector: Int) : Function2<Any, Any, Any> {
    override fun invoke(param1: Any, param2: Any): Any {
        // Any selector other than 0 to 5, such as 6 or -1, returns createAppsRepository's result.
        return when (selector) {
            0 -> resolveSaEndPoint(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
            1 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // LoadPageUseCase needs six collaborators, looked up one after another in this
                // scope. All six must be declared in a loaded module before this definition is
                // first resolved, and if an earlier lookup throws, the later ones are never
                // attempted.
                LoadPageUseCase(
                    scope.get<GetPageUseCase>(GetPageUseCase::class),
                    scope.get<BrowsingUseCase>(BrowsingUseCase::class),
                    scope.get<HouseholdSubscriptionsUseCase>(HouseholdSubscriptionsUseCase::class),
                    scope.get<TeamInfoUseCase>(TeamInfoUseCase::class),
                    scope.get<GetCachedAppConfigUseCase>(GetCachedAppConfigUseCase::class),
                    scope.get<GetCachedTcsAction>(GetCachedTcsAction::class)
                ) }
            2 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                MetadataUseCase(scope.get<ActiveContentApi>(ActiveContentApi::class)) }
            3 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // Resolves a recordings repository, three content use cases, the compass API and
                // the selected-profile use case in constructor order. A failure on any one of them
                // stops construction.
                RecordingDeletionUseCase(
                    scope.get<IRecordingsRepository>(IRecordingsRepository::class),
                    scope.get<DeleteContentUseCase>(DeleteContentUseCase::class),
                    scope.get<PopularContentUseCase>(PopularContentUseCase::class),
                    scope.get<ContentDetailUseCase>(ContentDetailUseCase::class),
                    scope.get<CompassRepositoryApi>(CompassRepositoryApi::class),
                    scope.get<GetSelectedProfileUseCase>(GetSelectedProfileUseCase::class)
                ) }
            4 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // Same single-dependency pattern as selectors 2 and 4, here wrapping the
                // DownloadRepository taken from the scope.
                GetDownloadLimitsAction(scope.get<DownloadRepository>(DownloadRepository::class)) }
            5 -> { val scope = param1 as org.koin.core.scope.Scope; val params = param2 as org.koin.core.parameter.ParametersHolder
                // This branch resolves nothing, so each call yields a fresh AssetRennoLiaSource
                // unless the registration caches it.
                AssetRennoLiaSource() }
            else -> createAppsRepository(param1 as org.koin.core.scope.Scope, param2 as org.koin.core.parameter.ParametersHolder)
        }
    }
}
