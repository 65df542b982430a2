/*
 * Exposes one untyped LiveData; reading the lazy delegate at construction creates it along with
 * the view model.
 */
package com.orange.es.orangetv.presentation.view.feature.noconnexion.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel

class NoConnexionViewModel : BaseViewModel() {

    private val _liveData by lazy {
        MutableLiveData<Any>()
    }

    val liveData = _liveData
}
