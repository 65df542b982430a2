/*
 * Fetches live player info for casting and publishes the result through LiveData.
 * loadLivePlayerInfo starts the live player info use case in viewModelScope, so the request is
 * tied to this view model's lifetime. It converts the PlayerType with j2_2.a, once for the request
 * and once for mapping. A success status maps the response model into playerInfoLiveData. Any
 * other status puts a ChannelErrorState into errorData.
 */
package com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.cast.j2_2
import com.google.android.gms.internal.cast.l2_2
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode

import ea.Analytics
import ea.ClientInfoProvider

import ja.ChannelErrorState
import ja.DialogAction

import qd.PlayerType

import rf.GetAttachmentPlayerInfoUseCase
import rf.GetChannelDataUseCase
import rf.GetContinueWatchingU7dProgramUseCase
import rf.GetCurrentProgramUseCase
import rf.GetLivePlayerInfoUseCase
import rf.GetVideoPlayerInfoUseCase
import rf.OpenSessionManagerUseCase

import z9.EventsHandler

class ChromeCastViewModel(
    val getLivePlayerInfoUseCase: GetLivePlayerInfoUseCase,
    val openSessionManagerUseCase: OpenSessionManagerUseCase,
    val getAttachmentPlayerInfo: GetAttachmentPlayerInfoUseCase,
    val getVideoPlayerInfoUseCase: GetVideoPlayerInfoUseCase,
    val getContinueWatchingU7dProgram: GetContinueWatchingU7dProgramUseCase,
    val getCurrentProgramUseCase: GetCurrentProgramUseCase,
    val getChannelDataUseCase: GetChannelDataUseCase,
    val events: EventsHandler
): BaseViewModel() {

    /**
     * The public alias on the next line reads this delegate while the object is being built, so
     * the instance already exists once the view model does.
     */
    private val _playerInfoLiveData by lazy { MutableLiveData<Any>() }
    val playerInfoLiveData = _playerInfoLiveData
    private val _stateLiveData by lazy { MutableLiveData<Any>() }
    val stateLiveData = _stateLiveData
    private val _eventLiveData by lazy { MutableLiveData<Any>() }
    val eventLiveData = _eventLiveData
    private val _errorLiveData by lazy { MutableLiveData<Any>() }
    val errorLiveData = _errorLiveData
    var isCasting = false


    /**
     * Besides the params, only channelId is used again: it goes to the mapper, with null turned
     * into an empty string.
     */
    fun loadLivePlayerInfo(type: PlayerType, channelId: String?, programId: String?, contentId: String?, extraInfo: String?) {
        // The dispatcher argument is left to its default value
        getLivePlayerInfoUseCase.execute(viewModelScope, params = GetLivePlayerInfoUseCase.Params(channelId, programId, contentId,
                Analytics, ClientInfoProvider.DEFAULT_VALUE, events, j2_2.a(type), extraInfo)) { response ->

            if(response.requestStatus == WAMLivePlayerStatusCode.STATUS_SUCCESS) {
                // The model is cast to WAMLivePlayerInfo, which throws if it is another type;
                // setValue must be called on the main thread.
                _playerInfoLiveData.value = l2_2.l(response.model as WAMLivePlayerInfo, j2_2.a(type), channelId.orEmpty())
            } else {
                // Every status other than success ends here, with the dialog action set to BACK,
                // and the response model is not read.
                errorData.value = ChannelErrorState(action = DialogAction.BACK)
            }
        }
    }

}
