/*
 * Holds the profile-list and login use cases, exposes two untyped LiveData holders, and fixes the
 * screen's toolbar.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import p9.GetProfilesUseCase
import p9.LoginCompassRtvUseCase
import xa.ToolbarInfo

class ProfileViewModel(
    private val getProfiles: GetProfilesUseCase,
    private val loginCompassRtvUseCase: LoginCompassRtvUseCase
) : BaseViewModel() {

    private val _primaryLiveData by lazy { MutableLiveData<Any?>() }
    val primaryLiveData: MutableLiveData<Any?> = _primaryLiveData

    private val _secondaryLiveData by lazy { MutableLiveData<Any?>() }
    val secondaryLiveData: MutableLiveData<Any?> = _secondaryLiveData

    override fun setToolbarInfo() {
        // Each call posts the same toolbar: the profile title key with a close button.
        getToolbarInfoData().value = ToolbarInfo("profile", showCloseButton = true)
    }
}
