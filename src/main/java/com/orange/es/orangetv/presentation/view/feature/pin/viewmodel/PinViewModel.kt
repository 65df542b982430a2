/*
 * Publishes the PIN result as a ResultState<Boolean> LiveData, next to the use case that fetches
 * the user's PIN info.
 */
package com.orange.es.orangetv.presentation.view.feature.pin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import ha.ResultState
import rf.GetUserInfoPinUseCase

class PinViewModel(val getUserInfoPinUseCase: GetUserInfoPinUseCase) : BaseViewModel() {

    private val _pinResultLiveData = MutableLiveData<ResultState<Boolean>>()

    val pinResultLiveData: MutableLiveData<ResultState<Boolean>> = _pinResultLiveData
}
