/*
 * Exposes a Unit data signal and the wording for the close-session and logout dialog; each string
 * is read once, when the view model is built.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI

class SettingsAppViewModel : BaseViewModel() {
    val _data by lazy { MutableLiveData<Unit>() }
    /**
     * This is the same object as _data, so the lazy value is resolved during construction.
     */
    val data: MutableLiveData<Unit> = _data
    val closeSessionTitle = WasABI.getWordingString("settings.closeSession")
    val logoutTitle = WasABI.getWordingString("logout.title")
    val logoutDescription = WasABI.getWordingString("logout.description")
    val closeSessionButton = WasABI.getWordingString("settings.closeSession")
    val cancelButton = WasABI.getWordingString("common.cancel")
}
