package teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.team.LoadTeamsUseCase
import app.team.SaveUserTeamUseCase
import app.result2.Result2
import app.team.vo.TeamVO
import app.ui.base.BaseViewModel
import app.vo.ErrorVO
import mapper.ChatSource
import wam.league.WamTeamSelection

class TeamSelectionViewModel(
    getUserTeamsUseCase: LoadTeamsUseCase,
    saveUserTeamChangesUseCase: SaveUserTeamUseCase,
    private val mapper: ChatSource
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

    // endregion -----------------------------------------------------------------------------------
    // region Private methods ----------------------------------------------------------------------

        private fun nofityTeamsLoaded(result: Result2<List<WamTeamSelection>>) {
            when (result) {
                is Result2.Success -> teamsData.value = result.value.map(mapper::map)
                is Result2.Failure -> contentSource.value = ErrorVO()
            }
        }

    // endregion -----------------------------------------------------------------------------------

    init {
        // Loading starts as soon as the view model is built, tied to viewModelScope so it stops
        // when the view model is cleared.
        getUserTeamsUseCase
            .execute(viewModelScope, Unit) { result -> nofityTeamsLoaded(result) }
    }

}
