/*
 * Exposes a single MutableLiveData of Any, created as the view model is built, and adds no logic
 * of its own.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel

class OrangeViewModel() : BaseViewModel() {

    private val liveDataLazy = lazy { MutableLiveData<Any>() }
    val liveData = liveDataLazy.value

}
