/*
 * Holds a profile-image use case and exposes one untyped LiveData, created at construction, for
 * the presentation screen.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import p9.GetImagesProfileInfoUseCase

class PresentationProfileViewModel(
    private val getImagesProfileInfoUseCase: GetImagesProfileInfoUseCase
) :
    BaseViewModel() {

    private val _liveData by lazy { MutableLiveData<Any?>() }
    val liveData: MutableLiveData<Any?> = _liveData
}
