/*
 * Holds the state for a profile screen with a team picker: the selected profile's team and the
 * list of teams to choose from. Once awaitInitialization returns, init starts collecting intents
 * in a child coroutine, then loads the selected profile's team and the team list. A NameChanged
 * intent updates the team in state first, then looks up the selected profile again to build an
 * update request. Every state change goes through reduceState on InitialProfileState.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.result2.Result2
import app.ui.base.ComposeStableBase
import com.orange.es.wasabi.WasABI
import ui.TeamItemVO
import app.channels.AppDcsParams
import app.configuration.AppConfigurationUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.team.LoadTeamsUseCase
import app.ui.base.MviViewModel
import kotlinx.coroutines.launch
import mapping.toSettingsFromDto
import profilemodel.InitialProfileState
import profilemodel.ProfileEvent
import tcs.usecases.GetTcsForProfileUseCase
import ui.ProfilePropertiesVO

class ProfileViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getUserTeamsUseCase: LoadTeamsUseCase,
    private val updateProfileUseCase: LoginAndUpdateProfileUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase
) : MviViewModel<InitialProfileState, ProfileEvent, ComposeStableBase>(getTCSUseCase, getAppConfigurationUseCase) {

    /**
     * Starting state, used before any profile or team data arrives.
     */
    override val initialState = InitialProfileState()

    suspend fun fetchSelectedProfile(): ProfilePropertiesVO? {
        // Any non-success result becomes null, so callers see a failed lookup as a null profile
        // rather than an exception.
        return getSelectedProfileUseCase.executeAsync(viewModelScope, Unit) { (it as? Result2.Success)?.value }
            .await()?.let(::toSettingsFromDto)
    }

    suspend fun updateProfileName(name: String) {
        // The new team is in state before the remote update starts, and nothing in this method
        // reverts it.
        reduceState { copy(myTeam = name) }
        // If the profile lookup fails, profileId is null and the request is still sent, with a
        // null id.
        val mapperTeamUseCase: LoginAndUpdateProfileUseCase.Params = LoginAndUpdateProfileUseCase.Params(
            profileId = getSelectedProfileUseCase.executeAsync(viewModelScope, Unit) { (it as? Result2.Success)?.value }
                .await()?.id,
            dcsParams = AppDcsParams.INSTANCE,
            myTeam = name
        )
        updateProfileUseCase.executeDefault(viewModelScope, mapperTeamUseCase)

    }

    init {
        viewModelScope.launch {
            awaitInitialization()
            // Launched separately so that the profile and team loads below can start without
            // waiting on intent collection.
            viewModelScope.launch {
                intents.collect { event ->
                    when (event) {
                        is ProfileEvent.NameChanged -> updateProfileName(event.name)
                    }
                }
            }
            // The selected profile's team, as the picker shows it chosen.
            FetchProfileLambda(this@ProfileViewModel)()
            // The team list fills the picker; a failure is just logged.
            getUserTeamsUseCase.executeDefault(viewModelScope, Unit, onResult = { result ->
                when (result) {
                    // The "no team" choice comes first, then the teams in the order they came.
                    is Result2.Success -> reduceState {
                        withTeams(listOf(TeamItemVO("NA", WasABI.getWordingString("settings.myTeam.noTeam"), null, false)) +
                            result.value.map { TeamItemVO(it.team.id, it.team.name.orEmpty(), it.team.crest?.platformImageUrl, false) })
                    }
                    is Result2.Failure -> android.util.Log.w(
                        "ProfileListViewModel",
                        "getUserProfiles failed with exception ${result.error}"
                    )
                }
            })
        }
    }
}
