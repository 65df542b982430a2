package app.profile

import androidx.lifecycle.viewModelScope
import app.async.execute
import app.async.executeAsync
import app.channels.AppDcsParams
import app.configuration.AppConfigurationUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.team.LoadTeamsUseCase
import app.ui.base.MviViewModel
import kotlinx.coroutines.launch
import mapping.toSettingsFromDto
import profilestate.InitialProfileState
import profilestate.ProfileEvent
import tcs.usecases.GetTcsForProfileUseCase
import ui.ProfilePropertiesVO

class ProfileViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getUserTeamsUseCase: LoadTeamsUseCase,
    private val updateProfileUseCase: LoginAndUpdateProfileUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase
) : MviViewModel<InitialProfileState, ProfileEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    override fun createInitialState() = InitialProfileState(0)

    /**
     * Returns null when the selected-profile lookup fails, because the fallback yields null and
     * the mapping is skipped.
     */
    suspend fun fetchSelectedProfile(): ProfilePropertiesVO? {
        return getSelectedProfileUseCase.executeAsync(viewModelScope, Unit) { null }
            .await()?.toSettingsFromDto()
    }

    suspend fun updateProfileName(name: String) {
        // The state shows the new name before the profile is saved, so the screen updates even if
        // the save later fails.
        reduceState { copy(myTeam = name) }
        // Looks up the selected profile again at each rename; profileId is null when that lookup
        // fails.
        val mapperTeamUseCase: LoginAndUpdateProfileUseCase.Params = LoginAndUpdateProfileUseCase.Params(
            profileId = getSelectedProfileUseCase.executeAsync(viewModelScope, Unit) { null }
                .await()?.id,
            dcsParams = AppDcsParams,
            name = name
        )
        updateProfileUseCase.execute(viewModelScope, mapperTeamUseCase)

    }

    init {
        viewModelScope.launch {
            awaitInitialization()
            // Collects in its own coroutine because collect suspends, so the team load below still
            // runs.
            viewModelScope.launch {
                intents.collect { event ->
                    when (event) {
                        is ProfileEvent.NameChanged -> updateProfileName(event.name)
                    }
                }
            }
            // On success the team list is ignored; only a failure has an effect, and it is just
            // logged.
            getUserTeamsUseCase.execute(viewModelScope, Unit, onResult = { result ->
                result.fold(
                    onSuccess = { profileList ->
                    },
                    onFailure = { throwable -> vmLoggerInstance.w(
                        "ProfileListViewModel",
                        "getUserProfiles failed with exception $throwable"
                    ) }
                )
            })
        }
    }
}
