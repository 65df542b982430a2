/*
 * Holds terminal registration, logout, unregister, cache and setup use cases, and exposes LiveData
 * holders created at construction. Its one method, createDefaultProfile, runs the default-profile
 * use case. It posts the caller's AppEvent to appEventData on SUCCESS_WITH_PROFILE and to result
 * otherwise.
 */
package com.orange.es.orangetv.presentation.view.feature.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.model.WAMLoginStatusCode
import ea.Analytics
import ha.Event
import le.AppEvent
import of.getDataAsync
import rf.CreateDefaultProfileUseCase
import rf.LogoutUseCase
import rf.RegisterTerminalUseCase
import rf.UnregisterTerminalUseCase
import h9.ReleaseCacheUseCase
import t9.GetSetupScreenUseCase
import u9.GetTCSUseCase

class RegisterTerminalViewModel(
        private val registerTerminalUseCase: RegisterTerminalUseCase,
        private val logoutUseCase: LogoutUseCase,
        private val unregisterTerminalUseCase: UnregisterTerminalUseCase,
        private val getSetupScreen: GetSetupScreenUseCase,
        private val loginCompassUseCase: CreateDefaultProfileUseCase,
        private val getTCSUseCase: GetTCSUseCase,
        private val releaseCacheUseCase: ReleaseCacheUseCase,
) : BaseViewModel() {

    private val statusLazy = lazy { MutableLiveData<Any>() }
    val status = statusLazy.value

    private val appEventLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    fun appEventLiveData() = appEventLazy.value
    /**
     * The lazy caches its value, so this property and appEventLiveData() share one LiveData.
     */
    val appEventData = appEventLiveData()

    private val resultLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    val result = resultLazy.value

    fun createDefaultProfile(initAppEvent: AppEvent) {
        loginCompassUseCase.getDataAsync(viewModelScope, null,
                Analytics) { status ->
            if (status == WAMLoginStatusCode.SUCCESS_WITH_PROFILE) {
                appEventLiveData().setValue(Event(initAppEvent))
            } else {
                // Every status other than SUCCESS_WITH_PROFILE sends the same event to result.
                // Observers tell success from failure by which holder emits.
                resultLazy.value.value = Event(initAppEvent)
            }
        }
    }

}
