/*
 * Drives the PIN settings screen. It holds two creation use cases and three untyped LiveData
 * channels, and picks the toolbar content from titleHidden.
 */
package com.orange.es.orangetv.presentation.view.feature.pin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import rf.CreateDefaultProfileUseCase
import rf.CreateNorvaRenUseCase
import xa.ToolbarInfo

class PinConfigViewModel(
        val createNorvaRen : CreateNorvaRenUseCase,
        val createDefaultProfileUseCase : CreateDefaultProfileUseCase) : BaseViewModel() {

    /**
     * Read only by setToolbarInfo, so set it before that call for it to take effect.
     */
    var titleHidden = false

    private val _toolbarLiveData by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Each public property is assigned from its lazy delegate during construction, so all three
     * channels exist as soon as the view model does.
     */
    val toolbarLiveData = _toolbarLiveData

    private val _secondaryLiveData by lazy {
        MutableLiveData<Any>()
    }

    val secondaryLiveData = _secondaryLiveData

    private val _primaryLiveData by lazy {
        MutableLiveData<Any>()
    }

    val primaryLiveData = _primaryLiveData

    override fun setToolbarInfo() {
        // A hidden title gives a full-screen toolbar with only its background; otherwise the
        // toolbar shows the localized settings.pin.title wording.
        if (titleHidden) {
            toolbarInfoLiveData.value = ToolbarInfo(isBackgroundVisible = true, isFullScreen = true)
        } else {
            toolbarInfoLiveData.value = ToolbarInfo(titleText = WasABI.getWordingString("settings.pin.title"))
        }
    }

}
