/*
 * Holds a GetElementsGridUseCase and exposes a LiveData of Any, created at construction; no method
 * here fills it.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import g9.GetElementsGridUseCase

class MyContentsSeeAllGridViewModel(
    private val getElementsGridUseCase: GetElementsGridUseCase
) : BaseViewModel() {

    private val liveDataLazy = lazy { MutableLiveData<Any>() }
    val liveData = liveDataLazy.value

}
