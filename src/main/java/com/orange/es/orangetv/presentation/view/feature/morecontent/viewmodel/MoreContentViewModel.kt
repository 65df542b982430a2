/*
 * Holds use cases to get, add and remove OTT catalogs and exposes a single MutableLiveData of Any.
 */
package com.orange.es.orangetv.presentation.view.feature.morecontent.viewmodel

import androidx.lifecycle.MutableLiveData

import com.orange.es.orangetv.presentation.base.BaseViewModel

import ottcatalog.AddOTTCatalogUseCase
import ottcatalog.GetOTTCatalogsUseCase
import ottcatalog.RemoveOTTCatalogUseCase

class MoreContentViewModel(
    val getOTTCatalogsUseCase: GetOTTCatalogsUseCase,
    val addOTTCatalogUseCase: AddOTTCatalogUseCase,
    val removeOTTCatalogUseCase: RemoveOTTCatalogUseCase,
) : BaseViewModel() {


    public val liveDataLazy = lazy { MutableLiveData<Any>() }
    /**
     * Reading the lazy here creates the LiveData at construction, so liveData and
     * liveDataLazy.value are the same object.
     */
    val liveData = liveDataLazy.value

}
