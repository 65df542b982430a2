/*
 * Handles a selected profile. With a profile, it reads the profile's EPG alerts setting, keeps the
 * future alerts, requests program info for the nearest one, stores the alerts, logs a home-screen
 * analytics event and publishes the profile. With null, it asks whether profiles are active
 * instead. Results reach the view model through its setter callbacks.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.playback.ContentChannelUseCase
import app.playback.LogAnalyticsEventUseCase
import app.concurrent.AsyncUseCase
import app.async.UseCase
import app.profile2.WamProfileList.WamProfile
import analytics3.TrackingScreen
import app.profile2.WamProfileList
import mapping.toProfileVO
import com.orange.es.orangetv.presentation.view.feature.alert.model.EpgAlertVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

suspend fun loadEpgAlerts(event: WamProfile?, viewModel: HomeViewModel) {
    if (event != null) {
        // Takes the value of the first setting named settings.epgAlerts; a missing settings list
        // or key gives null, which is passed on to filterFutureEpgAlerts.
        val alertsJson = event.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.firstOrNull { it.name == "settings.epgAlerts" }?.value
        val epgAlerts = HomeViewModel.filterFutureEpgAlerts(alertsJson)

        // Only the soonest alert gets its program info requested
        val nearest = epgAlerts.minByOrNull { alert -> alert.startDate }
        val nearestAlert = nearest?.let { alert ->
            EpgAlertVO(alert.channelId, alert.programId, alert.startDate)
        }
        // With no future alerts, nearestAlert is null and no request starts; otherwise the result
        // arrives later through setEpgAlertProgramInfo.
        nearestAlert?.let { alert ->
            AsyncUseCase.launchAsyncResult(
                useCase = viewModel.getProgramInfoUseCase,
                scope = viewModel.viewModelScope,
                params = ContentChannelUseCase.Params(
                    alert.programId,
                    alert.channelId
                ),
                success = viewModel::setEpgAlertProgramInfo
            )
        }

        // Every future alert is saved, not only the nearest one.
        viewModel.saveEpgAlerts(epgAlerts)

        UseCase.executeDefault(
            viewModel.sendLogEventAnalyticsUseCase,
            viewModel.viewModelScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_SCREEN)
        )

        (viewModel._activeProfilesSelectedProfileState as MutableLiveData<ProfileVO?>).postValue(toProfileVO(event))
        viewModel.lastScreen = null
    } else {
        UseCase.executeDefault(
            viewModel.areProfilesActiveUseCase,
            viewModel.viewModelScope,
            Unit,
            viewModel::setAreProfilesActiveResult
        )
    }
}
