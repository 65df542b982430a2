/*
 * Drives the my-alerts screen, holding LiveData for the alert list, the selected alert, and the
 * loading, empty and delete-in-progress states, plus the toolbar. Deleting an alert runs in two
 * steps on viewModelScope: the program's channel is fetched, then an AlertRequest built from the
 * program and that channel goes to the delete use case. updateEmptyState ends a load by clearing
 * loading and deriving emptiness from the alert list. Wording strings and the toolbar title come
 * from WasABI.
 */
package com.orange.es.orangetv.presentation.view.feature.myalerts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel

import coroutine.launchUseCase

import usecase.executeUseCase

import alertmodel.AlertRequest

import alert.DeleteAlertUseCase

import epg.GetAlertsUseCase
import epg.GetChannelDataUseCase
import epg.GetProgramInfoUseCase

import uimodel.ImageUrl
import uimodel.LocalizedText

import toolbar.ToolbarInfo

class MyAlertsViewModel(
    val getAlertsUseCase: GetAlertsUseCase,
    val getProgramInfoUseCase: GetProgramInfoUseCase,
    val getChannelDataUseCase: GetChannelDataUseCase,
    val deleteAlertUseCase: DeleteAlertUseCase
) : BaseViewModel() {

    override fun getScreenId() = pageName

    val pageName = "miorangetv_misalertas"
    /**
     * Looked up once at construction, so later wording changes are not picked up by this value.
     */
    val emptyMessage = WasABI.getWordingString("modalCategory.alertsSeries.emptyMessage")

    val deleteProgressLazy = lazy { MutableLiveData<Boolean>() }
    /**
     * Reading the lazy here creates the LiveData at construction, so deleteInProgress and
     * deleteProgressLazy.value are one object; isLoading and isEmpty work the same way.
     */
    val deleteInProgress = deleteProgressLazy.value
    val alerts = MutableLiveData<List<NotifyProgramVO>>()
    val selectedAlert = MutableLiveData<NotifyProgramVO>()
    val loadingLazy = lazy { MutableLiveData<Boolean>() }
    val isLoading = loadingLazy.value
    val emptyLazy = lazy { MutableLiveData<Boolean>() }
    val isEmpty = emptyLazy.value


    fun loadChannelForProgram(programVO: NotifyProgramVO) {
        // Loading is raised and empty cleared before the asynchronous channel fetch starts.
        loadingLazy.value.value = true
        emptyLazy.value.value = false
        // The callback gets a nullable channel; when it is null, the third text becomes the string
        // "null", the channel name is empty and fingerprint is false.
        getChannelDataUseCase.launchUseCase(
            viewModelScope,
            params = GetChannelDataUseCase.ChannelDataParams(programVO.epgID)
        ) { channel: WAMChannel? ->
            // Builds the alert from the program and its channel, then deletes it
            val alert = AlertRequest(
                LocalizedText(programVO.id),
                LocalizedText(programVO.epgID),
                LocalizedText((channel?.tdtId).toString()),
                programVO.startTime,
                programVO.title,
                channel?.name ?: "",
                ImageUrl(programVO.imageUrl, null),
                ImageUrl(channel?.logo, null),
                channel?.isFingerPrintEnabled ?: false
            )
            // Deletion is keyed by the alert's programId text, and AlertDeletedHandler receives
            // this view model and the built alert to handle the result.
            deleteAlertUseCase.executeUseCase(
                viewModelScope,
                DeleteAlertUseCase.Params(alert.programId?.text),
                AlertDeletedHandler(this, alert)
            )
        }
    }

    fun updateEmptyState() {
        loadingLazy.value.value = false
        // Empty is true when alerts holds null or a list of zero items.
        emptyLazy.value.value = alerts.value.isNullOrEmpty()
    }

    override fun setToolbarInfo() {
        // super runs first so toolbarData holds the base info copied below; if that value is null,
        // the result stays null.
        super.setToolbarInfo()
        toolbarData.value = toolbarData.value?.let {
            ToolbarInfo(
                title = if (WasABI.wamConfig.profiles.profilesPersonalization) {
                    WasABI.getWordingString("modalCategory.alerts.title")
                } else {
                    WasABI.getWordingString("modalCategory.myAlerts.title")
                },
                showBack = it.showBack,
                showSearch = it.showSearch,
                subtitle = it.subtitle,
                description = it.description
            )
        }
    }
}
