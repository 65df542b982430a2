package teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.team.LoadTeamsUseCase
import app.team.SaveUserTeamUseCase
import app.profile3.GetSelectedProfileUseCase
import app.result2.Result2
import app.team.vo.TeamVO
import app.ui.base.BaseViewModel
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import mapper.ChatSource
import mapping.toSettingsFromDto
import wam.league.WamTeamSelection

class TeamSelectionViewModel(
    getUserTeamsUseCase: LoadTeamsUseCase,
    private val saveUserTeamChangesUseCase: SaveUserTeamUseCase,
    private val mapper: ChatSource,
    getSelectedProfileUseCase: GetSelectedProfileUseCase
) : BaseViewModel() {

    // region Public data models -------------------------------------------------------------------

        private val teamsData by lazy { MutableLiveData<List<TeamVO>>() }
        /**
         * Exposes the same LiveData instance as teamsData, so reading teams triggers the lazy
         * creation.
         */
        val teams: MutableLiveData<List<TeamVO>> = teamsData
        private val saveResultData by lazy { MutableLiveData<String>() }
        val saveResult: MutableLiveData<String> = saveResultData

        /** The team shown chosen: the selected profile's, until one is picked. */
        private var chosenTeam: String? = null

    // endregion -----------------------------------------------------------------------------------
    // region Public methods -----------------------------------------------------------------------

        /**
         * Marks the team as the chosen one and saves it on the selected profile; the saved team's
         * name (the "none" wording for an id of no team) reaches saveResult.
         */
        fun saveTeam(id: String) {
            chosenTeam = id
            teamsData.value?.let { teams -> teamsData.value = teams.map { it.copy(selected = it.id == id) } }
            saveUserTeamChangesUseCase.execute(viewModelScope, SaveUserTeamUseCase.Params(id)) { result ->
                when (result) {
                    is Result2.Success -> saveResultData.value = teamsData.value?.find { it.id == id }?.name ?: WasABI.getWordingString("common.none")
                    is Result2.Failure -> contentSource.value = ErrorVO()
                }
            }
        }

    // endregion -----------------------------------------------------------------------------------
    // region Private methods ----------------------------------------------------------------------

        private fun nofityTeamsLoaded(result: Result2<List<WamTeamSelection>>) {
            when (result) {
                is Result2.Success -> teamsData.value = result.value.map(mapper::map).map { it.copy(selected = it.id == chosenTeam) }
                is Result2.Failure -> contentSource.value = ErrorVO()
            }
        }

    // endregion -----------------------------------------------------------------------------------

    init {
        // Loading starts as soon as the view model is built, tied to viewModelScope so it stops
        // when the view model is cleared.
        // The selected profile's team is read first, so the teams come marked with it.
        getSelectedProfileUseCase.execute(viewModelScope, Unit) { profile ->
            chosenTeam = chosenTeam ?: (profile as? Result2.Success)?.value?.let(::toSettingsFromDto)?.myTeam
            getUserTeamsUseCase
                .execute(viewModelScope, Unit) { result -> nofityTeamsLoaded(result) }
        }
    }

}
