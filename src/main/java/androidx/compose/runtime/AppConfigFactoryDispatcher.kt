/*
 * Builds one object per caseIndex from the two arguments of invoke. Index 0 forwards a Composer
 * and an Int to ComposableSingletons$CompositionKt.a, and index 4 hands both arguments to
 * createVideoTicketDataSource. Indexes 1 to 3 resolve dependencies from a Koin Scope and construct
 * a view model or use case, and indexes of 5 or more do the same for PlaybackPositionLogic. Each
 * branch casts its arguments before use, so an index paired with the wrong argument types fails
 * with ClassCastException on the first call.
 */
package androidx.compose.runtime

import app.api2.ClientDataApi
import appconfig.AppConfigViewModel
import com.orange.es.wasabi.refactor.rtv.di.createVideoTicketDataSource
import app.configuration.AppConfigurationUseCase
import app.content.details.VideoAssetInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.PlaybackPositionLogic
import app.recordings.NextEpisodeUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.usecase.ItemUseCase
import app.usecase.PlaceholderUseCase
import app.usecase.VideoAssetUseCase

// Composable lambdas and Koin definitions, picked by [caseIndex].
class AppConfigFactoryDispatcher(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Indexes above 0 resolve their dependencies from the given scope; the parameters are unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // p2 must be a boxed Int here; a null or any other type fails the cast.
            0 -> return `ComposableSingletons$CompositionKt`.a(p1 as Composer, p2 as Int)
            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Each scope.get call throws if Koin cannot resolve the requested type, so
                // construction never starts with a missing dependency.
                val appConfigUseCase = scope.get<AppConfigurationUseCase>()
                val tcsUseCase = scope.get<GetTcsForProfileUseCase>()
                // AppConfigurationUseCase is resolved first but passed second, after tcsUseCase.
                return AppConfigViewModel(tcsUseCase, appConfigUseCase)
            }
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val clientDataApi = scope.get<ClientDataApi>()
                return HouseholdSubscriptionsUseCase(clientDataApi)
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val videoAssetUseCase = scope.get<VideoAssetUseCase>()
                return VideoAssetInfoUseCase(videoAssetUseCase)
            }
            // Both arguments are passed to createVideoTicketDataSource unchanged.
            4 -> return createVideoTicketDataSource(p1 as Scope, p2 as ParametersHolder)
            else -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The four types are looked up in this order, so the first one that cannot be
                // resolved stops the build before the later types are looked up.
                val nextEpisodeUseCase = scope.get<NextEpisodeUseCase>()
                val itemUseCase = scope.get<ItemUseCase>()
                val placeholderUseCase = scope.get<PlaceholderUseCase>()
                val householdSubscriptionsUseCase = scope.get<HouseholdSubscriptionsUseCase>()
                // The four dependencies are passed in constructor order;
                // HouseholdSubscriptionsUseCase must be declared in the same scope.
                return PlaybackPositionLogic(nextEpisodeUseCase, itemUseCase, placeholderUseCase, householdSubscriptionsUseCase)
            }
        }
    }
}
