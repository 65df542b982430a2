/*
 * Creates an empty PlayerStatus MutableLiveData, a new instance on every invocation.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

internal object PlayerStatusLiveDataFactory : () -> MutableLiveData<PlayerStatus> {

    override fun invoke() = MutableLiveData<PlayerStatus>()
}
