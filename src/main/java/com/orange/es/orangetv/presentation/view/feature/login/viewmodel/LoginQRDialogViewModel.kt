/*
 * View model for a QR login dialog that holds a QR-sending use case and the user config, and
 * exposes one untyped LiveData.
 */
package com.orange.es.orangetv.presentation.view.feature.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.model.WamUserConfig
import w9.SendInfoChannelQRUseCase

class LoginQRDialogViewModel(
        private val sendInfoChannelQRUseCase: SendInfoChannelQRUseCase,
        private val userConfig: WamUserConfig
) : BaseViewModel() {

    private val liveDataLazy = lazy { MutableLiveData<Any>() }
    /**
     * Reading the lazy's value here creates the LiveData during construction, so it exists before
     * any observer subscribes.
     */
    val liveData = liveDataLazy.value

}
