/*
 * Maps an integer id, fixed per instance, to one of ten object builders run by invoke. Most
 * branches cast the first argument to a Koin Scope and resolve constructor dependencies from it by
 * type. Ids 0 and 9 instead hand the Scope and ParametersHolder to a factory function. Ids 1 and 2
 * take Compose values, WindowInsets with Density and SaverScope with AnchoredDraggableState, so
 * this dispatcher is not limited to Koin inputs.
 */
package app.di

import app.playback.DeleteWatchingContentAction
import app.playback.LogoutAndClearAction
import app.playback.ProfileStatusFetcher
import alerts.ProgramAlertsProvider
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.b
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.Density
import app.api2.ClientDataApi
import app.profile3.AppConfigProfileUseCase
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.di.createChannelsRemoteDataSource
import com.orange.es.wasabi.refactor.data.di.resolveMsQrRetrofit
import app.configuration.AppConfigurationUseCase
import app.recordings.DeleteContentUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.ProfileViewModel
import profiles.GetSelectedProfileUseCase
import app.team.LoadTeamsUseCase
import app.usecase.GetVideoTicket
import app.epg.alert2.GetProgramAlertUseCase

/** Definition bodies shared by several modules, selected by [id]. */
class DefinitionDispatcherB(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any id other than 0 to 8 falls to the else branch and builds the channels remote data
     * source.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> resolveMsQrRetrofit(first as Scope, second as ParametersHolder)
            1 -> b(first as WindowInsets, second as Density)
            2 -> AnchoredDraggableState.Companion.a(first as SaverScope, second as AnchoredDraggableState<*>)
            3 -> {
                val scope = first as Scope
                // Each get resolves one dependency by type, in constructor order; if any of them
                // has no definition, Koin throws here and no view model is built.
                ProfileViewModel(
                    scope.get<GetVideoTicket>(),
                    scope.get<GetSelectedProfileUseCase>(),
                    scope.get<LoginAndUpdateProfileUseCase>(),
                    scope.get<ProfileStatusFetcher>(),
                    scope.get<LogoutAndClearAction>(),
                )
            }
            4 -> {
                val scope = first as Scope
                AppConfigProfileUseCase(scope.get<ClientDataApi>())
            }
            5 -> {
                val scope = first as Scope
                DeleteWatchingContentAction(scope.get<DeleteContentUseCase>())
            }
            6 -> {
                val scope = first as Scope
                LoadTeamsUseCase(scope.get<AppConfigurationUseCase>())
            }
            7 -> {
                val scope = first as Scope
                GetProgramAlertUseCase(scope.get<ProgramAlertsProvider>())
            }
            // Builds nothing new: it returns the notifications DAO taken from the AppDatabase
            // found in the scope.
            8 -> (first as Scope).get<AppDatabase>().getNotificationsDao()
            else -> createChannelsRemoteDataSource(first as Scope, second as ParametersHolder)
        }
    }
}
