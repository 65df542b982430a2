package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import playermodel.ProgramDetails

/**
 * Stores program detail of the current channel that user is watching
 */
internal object ChannelStateLiveDataFactory : () -> MutableLiveData<ProgramDetails> {

    /**
     * Each invocation yields a separate holder; the view model owns the one it keeps.
     */
    override fun invoke() = MutableLiveData<ProgramDetails>()
}
