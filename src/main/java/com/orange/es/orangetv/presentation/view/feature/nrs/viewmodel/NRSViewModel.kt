/*
 * Holds the NRS screen and service status use cases, and exposes state, which NrsLiveDataFactory
 * creates once when the view model is constructed.
 */
package com.orange.es.orangetv.presentation.view.feature.nrs.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel
import fd.NrsLiveDataFactory
import n9.GetNrsScreenUseCase
import n9.GetServiceStatusUseCase

class NRSViewModel(
        val getNrsScreen: GetNrsScreenUseCase,
        val getServiceStatus: GetServiceStatusUseCase) : BaseViewModel() {

    private val _state by lazy(NrsLiveDataFactory)

    val state = _state
}
