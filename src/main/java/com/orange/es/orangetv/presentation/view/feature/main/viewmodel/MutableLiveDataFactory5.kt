/*
 * Each call returns a new, empty MutableLiveData of Any, as a zero-argument function.
 */
package com.orange.es.orangetv.presentation.view.feature.main.viewmodel

import androidx.lifecycle.MutableLiveData

object MutableLiveDataFactory5 : Function0<MutableLiveData<Any>> {
    override fun invoke() = MutableLiveData<Any>()
}
