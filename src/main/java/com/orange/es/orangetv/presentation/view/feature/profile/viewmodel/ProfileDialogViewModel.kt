/*
 * Holds a delete-profile use case and exposes one untyped LiveData, created with the view model,
 * for its screen.
 */
package com.orange.es.orangetv.presentation.view.feature.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import p9.DeleteProfileUseCase

class ProfileDialogViewModel(private val deleteProfileUseCase: DeleteProfileUseCase) :
    BaseViewModel() {

    private val _liveData by lazy { MutableLiveData<Any?>() }
    val liveData: MutableLiveData<Any?> = _liveData
}
