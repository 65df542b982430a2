/*
 * Creates a Boolean MutableLiveData that starts as false instead of empty, unlike the other
 * factories.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

internal object LoadingLiveDataFactory : () -> MutableLiveData<Boolean> {

    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
