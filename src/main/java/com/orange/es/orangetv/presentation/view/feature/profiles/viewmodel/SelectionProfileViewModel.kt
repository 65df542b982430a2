/*
 * Holds toolbar and profile state for the profile selection screen. Construction sets a first
 * toolbar configuration and starts the profiles use case. Each resume then replaces that toolbar
 * with one that also shows the profile icon.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import l5.execute
import p9.GetProfilesUseCase
import p9.LoginCompassRtvUseCase
import vd.CloseSessionManagerUseCase
import xa.ToolbarInfo

class SelectionProfileViewModel(
        getProfiles: GetProfilesUseCase,
        private val loginCompassRtvUseCase: LoginCompassRtvUseCase
): BaseViewModel() {

    /**
     * Reading the lazy's value right away means the LiveData is created together with the view
     * model.
     */
    private val toolbarLiveDataLazy = lazy { MutableLiveData<ToolbarInfo>() }
    val toolbarLiveData: MutableLiveData<ToolbarInfo> = toolbarLiveDataLazy.value
    private val profilesLiveDataLazy = lazy { MutableLiveData<Any>() }
    val profilesLiveData: MutableLiveData<Any> = profilesLiveDataLazy.value


    init {
        toolbarInfo.value = ToolbarInfo("profile", shouldShowGravityButton = true)
        // Hands the profiles use case viewModelScope, no parameters (Unit) and a
        // CloseSessionManagerUseCase that wraps this view model.
        getProfiles.execute(viewModelScope, Unit, CloseSessionManagerUseCase(this))
    }

    /**
     * Runs only while this view model is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getToolbarData() {
        // Leaves out the "profile" argument used in init, so the parameter's default applies.
        toolbarInfo.value = ToolbarInfo(shouldShowGravityButton = true, shouldShowProfileIcon = true)
    }
}
