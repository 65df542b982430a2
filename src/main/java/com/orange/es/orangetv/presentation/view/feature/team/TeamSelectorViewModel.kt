/*
 * Starts loading the user's teams as soon as it is created, handing itself to a UserTeamsObserver.
 * It exposes two untyped LiveData holders for teams and selection.
 */
package com.orange.es.orangetv.presentation.view.feature.team

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel

import l5.execute

import te.UserTeamsObserver

import ue.TeamMapper

import v9.GetUserTeamsUseCase
import v9.SaveUserTeamChangesUseCase

class TeamSelectorViewModel(getUserTeamsUseCase: GetUserTeamsUseCase,
                            private val saveUserTeamChangesUseCase: SaveUserTeamChangesUseCase,
                            private val mapper: TeamMapper) : BaseViewModel() {

    private val teamsSourceHolder by lazy { MutableLiveData<Any>() }
    /**
     * Both public names refer to the same MutableLiveData instance as their private holders, so
     * callers can also write to them.
     */
    val teamsLiveData = teamsSourceHolder

    private val selectionSourceHolder by lazy { MutableLiveData<Any>() }
    val selectionLiveData = selectionSourceHolder

    init {
        // The use case is started with viewModelScope, so its work is tied to this ViewModel's
        // lifetime.
        getUserTeamsUseCase.execute(viewModelScope, Unit, UserTeamsObserver(this))
    }
}
