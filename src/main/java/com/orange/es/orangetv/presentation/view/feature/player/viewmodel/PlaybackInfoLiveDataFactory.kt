/*
 * Creates an empty PlaybackInfo MutableLiveData; LiveViewModel reads its channelId when deleting a
 * recording.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import playback.PlaybackInfo

internal object PlaybackInfoLiveDataFactory : () -> MutableLiveData<PlaybackInfo> {

    override fun invoke() = MutableLiveData<PlaybackInfo>()
}
