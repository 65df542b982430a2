/*
 * A view model that holds its warning LiveData lazily; WarningLiveDataFactory builds it only when
 * warningLiveDataLazy.value is first read.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel

import usecases.GetPlayerAdImageUseCase

class PromoWarningViewModel(
        private val getPlayerAdImageUseCase: GetPlayerAdImageUseCase
) : BaseViewModel() {

    val warningLiveDataLazy     = lazy(WarningLiveDataFactory)
}
