/*
 * Creates an empty PlaybackInfo MutableLiveData, just as PlaybackInfoLiveDataFactory does,
 * returning a new instance per call.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import playback.PlaybackInfo

internal object PlaybackLiveDataFactory : () -> MutableLiveData<PlaybackInfo> {

    override fun invoke() = MutableLiveData<PlaybackInfo>()
}
