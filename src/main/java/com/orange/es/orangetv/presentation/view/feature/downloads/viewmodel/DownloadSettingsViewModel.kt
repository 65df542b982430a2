/*
 * Supplies a view model whose toolbar title is the download management wording string, and which
 * exposes one untyped LiveData for settings.
 */
package com.orange.es.orangetv.presentation.view.feature.downloads.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import toolbar.ToolbarInfo

class DownloadSettingsViewModel : BaseViewModel() {

    private val settingsData by lazy { MutableLiveData<Any?>() }
    val liveData: MutableLiveData<Any?> = settingsData

    override fun setToolbarInfo() {
        getToolbarData().value = ToolbarInfo(WasABI.getWordingString("settings.downloadManagement"))
    }

}
