/*
 * View model for the consent configuration screen. Each time the lifecycle owner resumes, it sets
 * loading, requests the user profile in the background, and then requests the consent
 * configuration for this device's serial id. It publishes the returned item through items and
 * clears loading again. Every backing MutableLiveData is held in a Lazy and exposed through a
 * public property. The toolbar shows a back button.
 */
package com.orange.es.orangetv.presentation.view.feature.consent.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations

import com.orange.es.orangetv.presentation.base.BaseViewModel

import e9.GetConfigConsentsUseCase
import e9.UpdateUserConsentsUseCase

import ha.Event

import ie.ConsentItem

import kotlin.Lazy

import rf.GetUserProfileUseCase

import t9.GetSetupScreenUseCase
import t9.SetupScreen

import xa.ToolbarInfo

import ea.Analytics
import ea.ClientInfoProvider

class ConsentConfigurationViewModel(
        private val getUserProfileUseCase: GetUserProfileUseCase,
        private val updateUserConsentsUseCase: UpdateUserConsentsUseCase,
        private val getConfigConsentsUseCase: GetConfigConsentsUseCase,
        private val getSetupScreen: GetSetupScreenUseCase
): BaseViewModel() {
    private val _consentConditions: Lazy<MutableLiveData<List<ConsentItem>>> = lazy { MutableLiveData<List<ConsentItem>>() }
    /**
     * Each list posted to _consentConditions reaches observers wrapped in a new Event.
     */
    val consentConditions: LiveData<Event<List<ConsentItem>>> = Transformations.map(_consentConditions.value) { Event(it) }
    private val _loading: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    /**
     * Reading the lazy's value here forces it, so every backing LiveData is created as soon as the
     * view model is built.
     */
    val loading = _loading.value

    private val _items: Lazy<MutableLiveData<List<ConsentItem>>> = lazy { MutableLiveData<List<ConsentItem>>() }
    val items = _items.value
    private val _toggle: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    val toggle = _toggle.value
    private val _value: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val value = _value.value

    private val _error2: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val error2 = _error2.value

    private var consentsInitialized = false

    var currentScreen = SetupScreen.HOME


    private val pendingConsents = arrayListOf<String>()
    private val selectedConsents = arrayListOf<String>()


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun initDefaultData() {
        // Loading is raised before either request starts, and both response branches below lower
        // it.
        _loading.value.value = true
        // The list is local to each resume, so a new list holding at most one item is published
        // each time.
        val sections = mutableListOf<ConsentItem>()

        // The user profile is loaded first; the consent configuration for this device is requested afterwards.
        getUserProfileUseCase.executeOnBackground(params = GetUserProfileUseCase.UserProfileRequest(ClientInfoProvider, Analytics)) {
            // The serial id is sent in upper case, so "ab12" is requested as "AB12".
            getConfigConsentsUseCase.execute(params = GetConfigConsentsUseCase.ConfigConsentsRequest(Analytics.getSerialId().uppercase())) { response ->
                response?.body()?.let { profile ->
                    sections.add(profile)
                    _items.value.value = sections
                    _loading.value.value = false

                }
                // When the response is null, neither branch runs and loading stays true.
                response?.error()?.let {
                    _loading.value.value = false
                }
            }
        }
    }


    /**
     * Shows the toolbar with a back button.
     */
    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(showToolbar = true, showBackButton = true)
    }




}
