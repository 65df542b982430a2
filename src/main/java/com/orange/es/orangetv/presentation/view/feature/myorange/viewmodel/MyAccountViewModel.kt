/*
 * Gives the account screen its title, read once from WasABI wording strings, and a LiveData of Any
 * created when the view model is built.
 */
package com.orange.es.orangetv.presentation.view.feature.myorange.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import r9.GetHomeUseCase

class MyAccountViewModel(private val getHome: GetHomeUseCase) : BaseViewModel() {

    val accountTitle = WasABI.getWordingString("geyper.my.account")

    private val liveDataLazy = lazy { MutableLiveData<Any>() }
    val liveData = liveDataLazy.value

}
