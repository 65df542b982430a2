/*
 * Builds one of four dependency types from a Koin scope, chosen by the integer kind fixed at
 * construction, so a single class can serve as the factory body for several definitions. Each
 * invoke resolves every constructor argument through scope.get, so all of them must already be
 * resolvable from that scope when invoke runs. The ParametersHolder is accepted but never read.
 */
package app.di2

import app.api2.SearchApi
import app.api2.TeamApi
import app.auth.LoginRepository
import app.catalog2.SearchVideosUseCase
import app.selection.SceneViewModel
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import com.orange.es.wasabi.repository.ChannelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Kind 0 gives SceneViewModel, 1 SearchVideosUseCase and 2 GetHouseholdSubscriptionsUseCase.
     * Any other value, including negatives, falls to the else branch and gives LoginRepository.
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // The bare scope.get() calls here take their type from the matching SceneViewModel
        // parameter, so each dependency is looked up by its declared parameter type.
        0 -> SceneViewModel(
            homeContentLoader = scope.get(),
            updateWishList = scope.get(),
            addToWishList = scope.get(),
            channelDataFetcher = scope.get(),
            insertNotificationUseCase = scope.get(),
            deleteNotificationUseCase = scope.get(),
            recordingOrder = scope.get(),
            recordingDeletionUseCase = scope.get(),
            getRecordingByProgramIdUseCase = scope.get(),
            playbackStatusProvider = scope.get(),
            householdFetcher = scope.get(),
            getOrderVideoUseCase = scope.get(),
            seriesLoader = scope.get(),
            getMovieInfoUseCase = scope.get(),
            exploreProgramUsecase = scope.get(),
        )
        // The type arguments are written out here, so the lookup types stay visible at the call
        // site.
        1 -> SearchVideosUseCase(
            teamApi = scope.get<TeamApi>(),
            searchApi = scope.get<SearchApi>(),
            channelRepository = scope.get<ChannelRepository>(),
        )
        2 -> GetHouseholdSubscriptionsUseCase(scope.get<HouseholdSubscriptionsUseCase>())
        else -> LoginRepository(
            removeCookiesUseCase = scope.get(),
            getCachedTcsAction = scope.get(),
            getHouseholdDataUseCase = scope.get(),
            getHouseholdSubscriptionsUseCase = scope.get(),
            loginCompassUseCase = scope.get(),
            wamUserConfig = scope.get(),
            getSelectedProfileUseCase = scope.get(),
            loginCompassWithProfileUseCase = scope.get()
        )
    }
}
