/*
 * Creates a new, empty ChannelInfo MutableLiveData on each call, for use as a lazy initializer.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import playermodel.ChannelInfo

internal object ChannelInfoLiveDataFactory : () -> MutableLiveData<ChannelInfo> {

    override fun invoke() = MutableLiveData<ChannelInfo>()
}
