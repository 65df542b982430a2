/*
 * Exposes a scene use case and an untyped LiveData for scene data. The LiveData is created
 * together with the view model.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import r9.GetSceneUseCase

class SceneLandingViewModel(val getScene: GetSceneUseCase) : BaseViewModel() {
    private val sceneLiveDataLazy = lazy { MutableLiveData<Any>() }
    val sceneLiveData: MutableLiveData<Any> = sceneLiveDataLazy.value
}
