/*
 * View-model state for the consent screen. Value, loading, error and toggle are each held as a
 * lazily created MutableLiveData and exposed through a public property. Callers set the acceptance
 * flag, the consent name and id lists, and the current screen directly.
 */
package com.orange.es.orangetv.presentation.view.feature.consent.viewmodel

import androidx.lifecycle.MutableLiveData

import com.orange.es.orangetv.presentation.base.BaseViewModel

import e9.GetConsentsInfoUseCase
import e9.UpdateUserConsentsUseCase

import t9.GetSetupScreenUseCase
import t9.SetupScreen

import xa.ToolbarInfo

class ConsentViewModel(
        private val getConsentsInfo: GetConsentsInfoUseCase,
        private val updateConsents: UpdateUserConsentsUseCase,
        private val getSetupScreen: GetSetupScreenUseCase
) : BaseViewModel() {


    private val _value: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    /**
     * Reading the lazy's value here creates the LiveData when the view model is built.
     */
    val value = _value.value

    private val _loading: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    val loading = _loading.value


    var consentsAccepted = false

    var consentNames: List<String> = emptyList()
    var consentIds: List<String> = emptyList()

    private val _error: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val error1 = _error.value
    private val _toggle: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    val toggle = _toggle.value
    var currentScreen = SetupScreen.HOME


    /**
     * Shows the toolbar with a back button.
     */
    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(showToolbar = true, showBackButton = true)
    }


}
