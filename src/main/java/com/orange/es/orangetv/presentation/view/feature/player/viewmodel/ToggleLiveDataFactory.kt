/*
 * Creates an empty Boolean MutableLiveData; LiveViewModel's toggleTask treats its initial null as
 * false.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

internal object ToggleLiveDataFactory : () -> MutableLiveData<Boolean> {

    override fun invoke() = MutableLiveData<Boolean>()
}
