/*
 * Holds the state for creating or editing a profile and chooses the toolbar to show. Callers set
 * isNewProfile and isNameValid, then call setToolbarInfo, which reads both flags at that moment
 * and posts a ToolbarInfo to the base view model's toolbar data. Four LiveData holders and four
 * profile use cases are kept for the screen.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import p9.CreateProfileUseCase
import p9.GetProfilesConfigUseCase
import p9.GetProfilesUseCase
import p9.UpdateProfileUseCase
import xa.ToolbarInfo

class CreateProfileViewModel(
    private val getProfilesConfigUseCase: GetProfilesConfigUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val getProfilesUseCase: GetProfilesUseCase
) : BaseViewModel() {

    private val _nameLiveData by lazy { MutableLiveData<Any?>() }
    val nameLiveData: MutableLiveData<Any?> = _nameLiveData

    private val _toolbarLiveData by lazy { MutableLiveData<Any?>() }
    val toolbarLiveData: MutableLiveData<Any?> = _toolbarLiveData

    private val _profileLiveData by lazy { MutableLiveData<Any?>() }
    val profileLiveData: MutableLiveData<Any?> = _profileLiveData

    private val _saveLiveData by lazy { MutableLiveData<Any?>() }
    val saveLiveData: MutableLiveData<Any?> = _saveLiveData

    /**
     * Defaults to true, so a fresh instance shows the new-profile title until told otherwise.
     */
    var isNewProfile: Boolean = true

    var isNameValid: Boolean = true

    override fun setToolbarInfo() {
        // When the profile already exists, isNameValid is ignored and only a visible close button
        // is shown, with no title key.
        if (!isNewProfile) {
            getToolbarInfoData().value =
                ToolbarInfo(showCloseButton = true, isVisible = true)
        } else {
            // For a new profile, the title key switches on name validity, so the flag must be
            // updated before this is called again.
            if (isNameValid) {
                getToolbarInfoData().value =
                    ToolbarInfo("profile.create.title.new")
            } else {
                getToolbarInfoData().value =
                    ToolbarInfo("profiles.saveNameTitle")
            }
        }
    }
}
